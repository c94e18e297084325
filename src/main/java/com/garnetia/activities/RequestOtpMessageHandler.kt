/*
 * String callback that stops the progress dialog, then throws NullPointerException, ignoring the
 * message.
 */
package com.garnetia.activities

import com.garnetia.MyApplication

class RequestOtpMessageHandler : (String) -> Unit {
    override fun invoke(message: String) {
        MyApplication.dialogStop()
        throw NullPointerException()
    }
}
