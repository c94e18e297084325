/*
 * Handles the submit button on the question activity itself rather than through a timer. Off the
 * main thread it reads the answered, unanswered and marked counts for the package and paper. On
 * the UI thread it stores a confirmation dialog in myDialog. Confirming closes it, saves the
 * question time and submits with true.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import org.jetbrains.anko.doAsync

class SubmitClickListener (val activity: QuestionSectionRestrictionActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        // No dialog is dismissed before the counts are fetched, unlike the finish listener.
        activity.doAsync {

            val questionCount = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.getAnsweredQuestionsCount(activity.packageId, activity.paperId)
            val unansweredQuestionsCount= MyDB.getDb(activity.applicationContext)?.mockTestDao()?.getUnAnsweredQuestionsCount(activity.packageId, activity.paperId)
            val markedQuestionsCount= MyDB.getDb(activity.applicationContext)?.mockTestDao()?.getMarkedQuestionsCount(activity.packageId, activity.paperId)

            // The counts may be null when the database or DAO is unavailable; they are passed as
            // they are.
            activity.runOnUiThread {
                activity.myDialog = DialogInfo.showSubmitConfirmationDialog(activity, activity.getString(R.string.paper_submit_text),activity.getString(R.string.yes_submit),activity.getString(R.string.no),activity.paperTimeElapsed,questionCount,unansweredQuestionsCount,markedQuestionsCount) {
                    DialogInfo.dismissDialog()
                    activity.saveQuestionTime()
                    // true marks this as the user-initiated submit, versus false from the finish
                    // listener.
                    activity.submitPaper(true)
                }
            }
        }
    }
}
