package com.garnetia.activities

import com.garnetia.models.MockQuestionsModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

class QuestionNumberAdapterAsyncLambda(val parentLambda: QuestionNumberAdapterListener, private val context: AnkoAsyncContext<QuestionActivity>, val list: ArrayList<MockQuestionsModel>) : Lambda<Unit>(1), Function1<Int,Unit> {
    override fun invoke(index: Int) {
        // Each tapped index starts its own background task. The selection is applied later on the
        // UI thread.
        context.doAsync(task = QuestionNumberAdapterIndexLambda(this,index))
    }
}
