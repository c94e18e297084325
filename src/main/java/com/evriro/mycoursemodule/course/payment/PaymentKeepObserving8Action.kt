/*
 * Action that, when invoked, finishes the activity held by the given RazorPayOrderObserver.
 */
package com.evriro.mycoursemodule.course.payment

import app.observers.payment.RazorPayOrderObserver

class PaymentKeepObserving8Action(private val parent: RazorPayOrderObserver<*>): () -> Unit  {
    override fun invoke() {
        parent.activity.finish()
    }

}
