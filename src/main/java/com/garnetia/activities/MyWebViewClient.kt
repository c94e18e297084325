package com.garnetia.activities

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garnetia.MyApplication

/**
 * The job page's WebView client: links open in the same WebView, and the progress dialog that
 * JobsDetailsActivity starts before loading is closed once a page has finished.
 */
class MyWebViewClient(val activity: Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        MyApplication.dialogStop()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }
}
