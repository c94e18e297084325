/*
 * Saves the activity's lastTimeStop for the question at currentQuestionIndex through the mock-test
 * DAO, keyed with selectedSectionId and paperId, then logs the DAO result.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class SaveQuestionTimeTask(private val activity: QuestionSectionWiseActivity) :
    Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionWiseActivity>) {
        // Activity fields are read when the task runs, and currentQuestionIndex must be a valid question index.
        val result = MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
            activity.lastTimeStop,
            activity.arrayAllQuestions[activity.currentQuestionIndex].questionId,
            activity.selectedSectionId, activity.paperId
        )
        // result is null when the database is unavailable, and the log reads the activity fields
        // again.
        Log.d(
            "SAVEQUESTIONTIME",
            "$result\nPaperID : \nLASTTIMESTOP : ${activity.lastTimeStop}\nQUESTIONID : ${activity.arrayAllQuestions[activity.currentQuestionIndex].questionId}"
        )
    }

}
