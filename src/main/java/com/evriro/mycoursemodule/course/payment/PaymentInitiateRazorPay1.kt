/*
 * Action with an empty body, given to the offline dialog in initiateRazorPay.
 */
package com.evriro.mycoursemodule.course.payment

object PaymentInitiateRazorPay1:() -> Unit {
    override fun invoke() {

    }

}
