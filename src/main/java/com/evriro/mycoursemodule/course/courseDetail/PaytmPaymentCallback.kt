/*
 * Implements the Paytm SDK's transaction callback interface for CourseDetailActivity. The six
 * failure and cancel hooks end at a Timber error log, with no state change or UI reaction.
 */
package com.evriro.mycoursemodule.course.courseDetail

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import timber.log.Timber

// Logs Paytm transaction callbacks and checks the transaction status once a response arrives.
class PaytmPaymentCallback(val activity: CourseDetailActivity) : PaytmPaymentTransactionCallback {
    override fun someUIErrorOccurred(inErrorMessage: String?) {
        Timber.e("someUIErrorOccurred -> $inErrorMessage")
    }

    override fun onTransactionResponse(inResponse: Bundle?) {
        Timber.i("onTransactionResponse -> $inResponse")
        // The response Bundle is never inspected. The status comes from the activity's own check,
        // so this call runs even when inResponse is null.
        activity.apiCallCheckPaytmTransactionStatus()
    }

    override fun networkNotAvailable() {
        Timber.e("networkNotAvailable")
    }

    override fun onErrorLoadingWebPage(
        iniErrorCode: Int,
        inErrorMessage: String?,
        inFailingUrl: String?
    ) {
        Timber.e("onErrorLoadingWebPage -> $iniErrorCode - $inErrorMessage - $inFailingUrl")
    }

    override fun onBackPressedCancelTransaction() {
        Timber.e("onBackPressedCancelTransaction")
    }

    override fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?) {
        // Only the message is logged; inResponse is ignored here.
        Timber.e("onTransactionCancel -> $inErrorMessage")
    }

    override fun clientAuthenticationFailed(inErrorMessage: String?) {
        Timber.e("clientAuthenticationFailed -> $inErrorMessage")
    }
}
