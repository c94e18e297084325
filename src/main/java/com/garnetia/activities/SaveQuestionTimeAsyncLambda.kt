/*
 * Background task that writes the timer state. It stores lastTimeStop for the question at curPos
 * in the selected section, then the section's elapsed time, both keyed by paperId.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

class SaveQuestionTimeAsyncLambda(private val activity: QuestionActivity, private val ref: Ref.ObjectRef<Int?>) : Function1<AnkoAsyncContext<QuestionActivity>,Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<QuestionActivity>) {
        // ref passes the first update's result back to the caller; it is null when no database or
        // DAO is returned.
        ref.element = MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
            activity.lastTimeStop,
            activity.arrayAllQuestions[activity.curPos].questionId,
            activity.selectedSectionId,
            activity.paperId
        )
        MyDB.getDb(activity)?.mockTestDao()?.updateTimeElapsed(
            activity.sectionTimeElapsed,
            activity.selectedSectionId,
            activity.paperId
        )
    }
}
