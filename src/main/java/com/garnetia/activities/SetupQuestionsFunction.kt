/*
 * Loads question data on a background thread for the selected section. It fetches that section's
 * questions and, only while totalQuestions is 0, all questions of the paper to set the total. If
 * the section has any questions, InvokeAndSetupRunnable is posted to the UI thread. Any exception
 * is logged and swallowed.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.InvokeAndSetupRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.AnkoAsyncContext

class SetupQuestionsFunction(val activity: QuestionSectionRestrictionActivity, val function: () -> Unit)
    : (AnkoAsyncContext<QuestionSectionRestrictionActivity>) -> Unit {

    override fun invoke(activityAnkoAsyncContext: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        try {
            // A null from getDb or mockTestDao makes this cast throw, so the catch below runs and
            // the list keeps its old value.
            activity.arrayListSectionQuestions = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(activity.selectedSectionId, activity.paperId) as ArrayList<MockQuestionsModel>
            // Zero means the full list was never loaded; after loading 50 questions totalQuestions
            // is 50 and later calls skip this fetch.
            if (activity.totalQuestions == 0) {
                activity.arrayAllQuestions = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchQuestionsAll(activity.paperId,activity.packageId) as ArrayList<MockQuestionsModel>
                activity.totalQuestions = activity.arrayAllQuestions.size
            }
            // An empty section posts nothing, leaving the UI as it was.
            if (activity.arrayListSectionQuestions.isNotEmpty()) {
                activity.runOnUiThread(InvokeAndSetupRunnable(this))
            }

        } catch (e: Exception) {
            Log.d("Testing",e.localizedMessage)
            e.printStackTrace()
        }
    }

}
