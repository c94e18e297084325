/*
 * Stateless action object; invoking it has no effect.
 */
package com.evriro.mycoursemodule.course.payment

object PaymentShowPaymentFailureDialog1: () -> Unit {
    override fun invoke() {

    }

}
