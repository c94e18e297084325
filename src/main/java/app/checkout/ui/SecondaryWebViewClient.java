/*
 * WebView client that reports page start, page finish and load errors to a CheckoutCallback,
 * always with id 2, passing the error description when destroying the activity.
 */
package app.checkout.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SecondaryWebViewClient extends WebViewClient{
    public CheckoutCallback callback;

    public SecondaryWebViewClient(CheckoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        callback.onPageFinished(2, webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The view's tag holds the URL of the most recently started page.
        webView.setTag(url);
        callback.onPageStarted(2,webView,url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        callback.destroyActivity(2,description);
    }

}
