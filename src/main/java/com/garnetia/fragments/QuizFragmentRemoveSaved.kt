/*
 * Anko async block type for QuizFragment whose invoke always throws NullPointerException.
 */
package com.garnetia.fragments

import org.jetbrains.anko.AnkoAsyncContext

class QuizFragmentRemoveSaved : (AnkoAsyncContext<QuizFragment>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuizFragment>) {
        throw NullPointerException()
    }
}
