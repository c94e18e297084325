/*
 * Receives the Paytm SDK outcome for a transaction started by PaymentActivity.initPaymentPaytm.
 * Only onTransactionResponse acts, handing over to the activity's server status check. Every other
 * callback just logs through Timber, so cancels and errors leave the screen unchanged.
 */
package com.evriro.mycoursemodule.course.payment

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import timber.log.Timber

class PaymentInitPaymentPaytmCallback(private val activity: PaymentActivity): PaytmPaymentTransactionCallback {
    override fun clientAuthenticationFailed(inErrorMessage: String?) {
        Timber.e("clientAuthenticationFailed -> $inErrorMessage")
    }

    override fun networkNotAvailable() {
        Timber.e("networkNotAvailable")
    }

    override fun onBackPressedCancelTransaction() {
        Timber.e("onBackPressedCancelTransaction")
    }

    override fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String?, inFailingUrl: String?) {
        Timber.e("onErrorLoadingWebPage -> $iniErrorCode - $inErrorMessage - $inFailingUrl")

    }

    override fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?) {
        Timber.e("onTransactionCancel -> $inErrorMessage")
    }

    override fun onTransactionResponse(inResponse: Bundle?) {
        Timber.i("onTransactionResponse -> $inResponse")

        // The response bundle is only logged; the status comes from the view model using its
        // stored order id.
        activity.apiCallCheckPaytmTransactionStatus()
    }

    override fun someUIErrorOccurred(inErrorMessage: String?) {
        Timber.e("someUIErrorOccurred -> $inErrorMessage")
    }
}
