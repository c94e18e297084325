/*
 * Turns an index in the parent's list into a zero-based pager position using its serialNumber,
 * then posts SelectQuestionRunnable to the UI thread.
 */
package com.garnetia.activities

import app.callbacks.SelectQuestionRunnable
import org.jetbrains.anko.AnkoAsyncContext

class QuestionNumberAdapterIndexLambda(val parentLambda: QuestionNumberAdapterAsyncLambda, val index: Int) : Function1<AnkoAsyncContext<AnkoAsyncContext<QuestionActivity>>,Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<AnkoAsyncContext<QuestionActivity>>) {
        // Example: serialNumber 1 gives position 0.
        val position = parentLambda.list[index].serialNumber - 1
        parentLambda.activity.runOnUiThread(SelectQuestionRunnable(this,position))
    }
}
