/*
 * Anko background task whose only work is to post SetQuestionSelectedRunnable with the stored
 * position onto the UI thread; adapter.context must be an Activity, or the cast throws
 * ClassCastException.
 */
package com.garnetia.activities

import app.callbacks.SetQuestionSelectedRunnable
import com.garnetia.adapters.QuestionNumberAdapter
import org.jetbrains.anko.AnkoAsyncContext

class QuestionNumberClickTask(val adapter: QuestionNumberAdapter, private val position:Int) :
    Function1<AnkoAsyncContext<*>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<*>) {
        (adapter.context as android.app.Activity).runOnUiThread(
            SetQuestionSelectedRunnable(
                this@QuestionNumberClickTask,
                position
            )
        )
    }
}
