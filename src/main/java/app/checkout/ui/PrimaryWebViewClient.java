/*
 * WebView client that reports page start and finish to a CheckoutCallback with id 1, and on a load
 * error asks the callback to destroy the activity with id 2 and the error description.
 */
package app.checkout.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrimaryWebViewClient extends WebViewClient{
    public CheckoutCallback callback;

    public PrimaryWebViewClient(CheckoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        callback.onPageFinished(1, webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The view's tag holds the URL of the most recently started page.
        webView.setTag(url);
        callback.onPageStarted(1,webView,url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        callback.destroyActivity(2,description);
    }

}
