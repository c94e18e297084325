/*
 * Stateless action object; invoking it has no effect.
 */
package com.evriro.mycoursemodule.course.payment

object PaymentKeepObserving3Action :() -> Unit  {
    override fun invoke() {

    }

}
