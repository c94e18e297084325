/*
 * Chrome client that forwards each load-progress value, 0 to 100, to the CheckoutCallback with id
 * 2.
 */
package app.checkout.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient {
    public CheckoutCallback callback;

    public ProgressWebChromeClient(CheckoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        callback.onProgressChanges(2,newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning false leaves console messages to the WebView's default handling.
        return false;
    }

}
