/*
 * WebView client for the payment page that records each URL in the activity's currentUrl. Once a
 * loaded page matches the callback checks, it closes the activity with RESULT_OK. After a page
 * finishes, it may also load the authentication and waiting views.
 */
package app.payment.webview;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garnetia.cc_avenue.testotpappnew.WebViewActivity;

public class PaymentWebViewClient extends WebViewClient {

    public final WebViewActivity.WebViewHolder holder;

    public PaymentWebViewClient(WebViewActivity.WebViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(holder.activity.webView, url);

        Log.d("PAGEURL__", url);

        // Finishing does not return from this method, so the later steps still run for the
        // callback page.
        if (url.indexOf("transactions/callback?") != -1 || "https://app.example/api/".contains(url))
        {
            holder.activity.setResult(Activity.RESULT_OK);
            holder.activity.finish();
        }

        // These views load only while loadCounter is below 1 and apiLevel is at least 19.
        if (holder.activity.loadCounter < 1 && holder.activity.apiLevel >= 19) {
            holder.activity.loadCitiBankAuthenticateOption(url);
            holder.activity.loadWaitingFragment(url);
        }

        holder.activity.currentUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(holder.activity.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        holder.activity.currentUrl = url;

        // Returning false lets the WebView load every URL itself instead of handing it elsewhere.
        return false;
    }
}
