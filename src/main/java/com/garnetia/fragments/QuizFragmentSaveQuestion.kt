/*
 * Anko async block for QuizFragment holding a fragment reference; invoke always throws
 * NullPointerException.
 */
package com.garnetia.fragments

import org.jetbrains.anko.AnkoAsyncContext

class QuizFragmentSaveQuestion: (AnkoAsyncContext<QuizFragment>) -> Unit {

    lateinit var fragment: QuizFragment

    override fun invoke(p1: AnkoAsyncContext<QuizFragment>) {
        throw NullPointerException()
    }
}
