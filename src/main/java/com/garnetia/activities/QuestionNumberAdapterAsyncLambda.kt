/*
 * Takes an index into list and starts a nested Anko async task that maps it to a pager position.
 */
package com.garnetia.activities

import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

class QuestionNumberAdapterAsyncLambda(val activity: QuestionActivity, private val context: AnkoAsyncContext<QuestionActivity>, val list: ArrayList<MockQuestionsModel>) : Function1<Int,Unit> {
    override fun invoke(index: Int) {
        context.doAsync(task = QuestionNumberAdapterIndexLambda(this,index))
    }
}
