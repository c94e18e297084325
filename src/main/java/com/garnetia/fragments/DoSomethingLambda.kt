/*
 * Async task body whose every call throws a NullPointerException.
 */
package com.garnetia.fragments

import org.jetbrains.anko.AnkoAsyncContext

class DoSomethingLambda : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<*>) {
        throw NullPointerException()
    }
}
