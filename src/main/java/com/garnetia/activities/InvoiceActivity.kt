/*
 * Shows an invoice page inside a WebView. The URL comes from the "invoice_url" intent extra.
 * MyApplication's dialog is started before the page loads and stopped in onPageFinished, and each
 * link followed from the page loads in the same WebView instead of being handed to another app.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import kotlinx.android.synthetic.main.activity_invoice.*

class InvoiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        SetUpToolBar.setToolBar(
            toolbar as Toolbar,
            this,
            getString(R.string.invoice),
            true, null, false, null
        )

        val invoiceUrl: String
        // A missing intent or extra gives an empty string, which is still loaded and logged.
        invoiceUrl = intent?.extras?.getString("invoice_url") ?: ""
        webViewInvoice.settings.javaScriptEnabled = true
        webViewInvoice.loadUrl(invoiceUrl)
        Log.d("INVOICEURL", invoiceUrl)
        MyApplication.dialogStart(this, "")
        webViewInvoice.webViewClient = object : WebViewClient() {
            // WebView can report a finished page more than once, for example after redirects, so
            // dialogStop may run several times.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                MyApplication.dialogStop()
            }

            // Both overloads load the target themselves and return true to keep navigation inside
            // this WebView; the request-based one is used on newer Android versions, the
            // URL-string one on older ones.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())

                return true;
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                webView.loadUrl(url)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Load errors are deliberately ignored
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
