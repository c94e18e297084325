package com.garnetia.activities

import com.garnetia.MyApplication

class RequestOtpAction : () -> Unit {
    override fun invoke() {
        // The progress dialog is dismissed before the call always ends in the exception.
        MyApplication.dialogStop()
        // No activity is held here, so the registration call cannot be made.
        throw NullPointerException()
    }
}
