/*
 * String callback that ignores its argument and throws NullPointerException whenever invoked.
 */
package com.garnetia.activities

class RequestOtpErrorHandler : (String) -> Unit {
    override fun invoke(it: String) {
        throw NullPointerException()
    }
}
