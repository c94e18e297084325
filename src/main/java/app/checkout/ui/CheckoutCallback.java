package app.checkout.ui;

import android.webkit.WebView;

/** Page events of the checkout's web views; source is 1 for the primary view, 2 for the secondary. */
public interface CheckoutCallback {
  void onPageStarted(int source, WebView webView, String url);

  void onPageFinished(int source, WebView webView, String url);

  void onProgressChanges(int source, int progress);

  void destroyActivity(int source, String message);
}
