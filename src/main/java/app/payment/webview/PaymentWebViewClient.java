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
        super.onPageFinished(holder.this$0.webView, url);

        Log.d("PAGEURL__", url);

        if (url.indexOf("transactions/callback?") != -1 || "https://app.example/api/".contains(url))
        {
            holder.this$0.setResult(Activity.RESULT_OK);
            holder.this$0.finish();
        }

        if (holder.this$0.loadCounter < 1 && holder.this$0.apiLevel >= 19) {
            holder.this$0.loadCitiBankAuthenticateOption(url);
            holder.this$0.loadWaitingFragment(url);
        }

        holder.this$0.currentUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(holder.this$0.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        holder.this$0.currentUrl = url;

        return false;
    }
}
