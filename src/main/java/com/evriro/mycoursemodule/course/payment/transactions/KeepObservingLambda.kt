/*
 * Wraps a TransactionErrorObserver as a no-argument callback that, when run, refetches
 * transactions non-silently through its activity.
 */
package com.evriro.mycoursemodule.course.payment.transactions

import app.observers.payment.transactions.TransactionErrorObserver

class KeepObservingLambda(private val holder: TransactionErrorObserver<*>) : () -> Unit {
    override fun invoke() {
        holder.activity.fetchTransactions(false)
    }
}
