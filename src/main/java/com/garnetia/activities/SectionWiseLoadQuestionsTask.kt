/*
 * Loads, off the main thread, every question of the activity's paper and package into
 * arrayAllQuestions, then builds the pager on the UI thread through QuestionsViewPagerRunnable.
 */
package com.garnetia.activities

import app.callbacks.QuestionsViewPagerRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.AnkoAsyncContext

class SectionWiseLoadQuestionsTask(val activity: QuestionSectionWiseActivity) : (AnkoAsyncContext<QuestionSectionWiseActivity>) -> Unit{
    override fun invoke(it: AnkoAsyncContext<QuestionSectionWiseActivity>) {
        //load all questions initially
        if (activity.totalQuestions == 0) {

            // The load runs only while totalQuestions is 0. A null database or dao makes the
            // as-cast throw.
            activity.arrayAllQuestions =
                MyDB.getDb(
                    activity.applicationContext
                )?.mockTestDao()
                    ?.fetchQuestionsAll(activity.paperId, activity.packageId) as ArrayList<MockQuestionsModel>
            // totalQuestions is set before the runnable is posted, and a non-zero value keeps
            // later calls from loading again.
            activity.totalQuestions = activity.arrayAllQuestions.size
            activity.runOnUiThread(QuestionsViewPagerRunnable(this))
        }
    }

}
