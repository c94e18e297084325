/*
 * WebViewClient that handles every SSL error by showing a blocking alert. The alert's message is
 * chosen from the error's primary code. Its only button is a cancel button wired to
 * SslErrorClickListener in mode 1, so the load is always cancelled and never allowed to proceed.
 */
package com.evriro.mycoursemodule.utils

import android.app.AlertDialog
import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient(var context: Context) : WebViewClient() {

    // Tells the user about the SSL error and cancels the load
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        // Needs a context that can host a dialog window, such as an Activity.
        val builder = AlertDialog.Builder(context)
        var message = "SSL Certificate error."
        // A null error throws here. Codes not listed below keep the generic message.
        when (error!!.primaryError) {
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
        }
        builder.setTitle("SSL Certificate Error")
        builder.setMessage(message)
        // Back presses and outside touches can't dismiss the dialog, so the handler is answered
        // only through the cancel button.
        builder.setCancelable(false)
        builder.setNegativeButton("cancel", SslErrorClickListener(1, handler))
        val dialog = builder.create()
        dialog.show()
    }
}
