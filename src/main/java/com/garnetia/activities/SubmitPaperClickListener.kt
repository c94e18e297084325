/*
 * Handles a submit-paper click by counting answered, unanswered and marked questions for the
 * activity's package and paper on a background thread, then showing a confirmation dialog on the
 * UI thread. Confirming dismisses the dialog, saves question time and submits the paper.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import org.jetbrains.anko.doAsync

class SubmitPaperClickListener(val activity: QuestionSectionWiseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Database queries run off the main thread; each count may be null if the database or DAO
        // is null.
        activity.doAsync {
            val answeredQuestionsCount =
                MyDB.getDb(activity.applicationContext)
                    ?.mockTestDao()?.getAnsweredQuestionsCount(activity.packageId, activity.paperId)
            val unAnsweredQuestionsCount =
                MyDB.getDb(activity.applicationContext)
                    ?.mockTestDao()
                    ?.getUnAnsweredQuestionsCount(activity.packageId, activity.paperId)
            val markedQuestionsCount =
                MyDB.getDb(activity.applicationContext)
                    ?.mockTestDao()?.getMarkedQuestionsCount(activity.packageId, activity.paperId)
            // The dialog is built on the UI thread, and the activity keeps it in myDialog.
            activity.runOnUiThread {
                activity.myDialog = DialogInfo.showSubmitConfirmationDialog(
                    activity,
                    activity.getString(R.string.paper_submit_text),
                    activity.getString(R.string.yes_submit),
                    activity.getString(R.string.no),
                    activity.paperTimeElapsed, answeredQuestionsCount,
                    unAnsweredQuestionsCount,
                    markedQuestionsCount
                ) { _ ->
                    DialogInfo.dismissDialog()
                    activity.saveQuestionTime()
                    activity.submitPaper(true)
                }
            }

        }
    }

}
