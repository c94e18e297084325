package com.garnetia.cc_avenue.testotpappnew;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.webview.PaymentWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * CC Avenue's payment page for a test-series order (extras order_id, amount) in a WebView. CC Avenue
 * returns to the app's server (transactions/callback), and PaymentWebViewClient then ends this
 * screen with RESULT_OK; the caller asks the server for the order's state either way.
 */
public class WebViewActivity extends AppCompatActivity {
    static final String TRANSACTION_URL = "https://secure.ccavenue.com/transaction/initTrans";
    static final String CALLBACK_URL = "https://app.example/api/transactions/callback?order_id=";

    public WebView webView;
    public String currentUrl = "";
    /** Bank pages seen so far; the OTP helpers run only before the first. */
    public int loadCounter = 0;
    public final int apiLevel = Build.VERSION.SDK_INT;

    /** Hands this screen to its WebViewClient. */
    public static final class WebViewHolder {
        public final WebViewActivity activity;

        WebViewHolder(WebViewActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient(new WebViewHolder(this)));
        String orderId = getIntent().getStringExtra("order_id");
        try {
            String callback = URLEncoder.encode(CALLBACK_URL + orderId, "UTF-8");
            String form = "order_id=" + URLEncoder.encode(orderId, "UTF-8") + "&amount=" + getIntent().getStringExtra("amount")
                    + "&currency=INR&redirect_url=" + callback + "&cancel_url=" + callback;
            webView.postUrl(TRANSACTION_URL, form.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            finish();
        }
    }

    /** Citibank's page asks how to authenticate: its one-time-password option is chosen. */
    public void loadCitiBankAuthenticateOption(String url) {
        if (url.contains("citibank")) {
            webView.evaluateJavascript("var o=document.querySelector(\"input[value='OTP']\"); if (o) o.click();", null);
        }
    }

    /** On a bank's page (neither CC Avenue's nor the app's), says once that the bank's code is awaited. */
    public void loadWaitingFragment(String url) {
        if (!url.contains("ccavenue.com") && !url.contains("transactions/callback")) {
            loadCounter++;
            Toast.makeText(this, "Waiting for the bank's one-time password", Toast.LENGTH_SHORT).show();
        }
    }
}
