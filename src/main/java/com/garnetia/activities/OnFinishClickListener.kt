/*
 * Shows the paper-submit confirmation when the user taps finish, and every path reaches the
 * activity through the timer's activity property. The click first closes the current DialogInfo
 * dialog. A background task then reads the answered, unanswered and marked question counts for the
 * package and paper. Back on the UI thread it opens the confirmation dialog, and confirming
 * submits the paper with false.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import org.jetbrains.anko.doAsync

class OnFinishClickListener(val timer: SectionCountDownTimer):
        View.OnClickListener {

    override fun onClick(v: View?) {

        DialogInfo.dismissDialog()

        timer.doAsync {

            // The three queries run off the main thread; any count is null if getDb or mockTestDao
            // yields null, and nulls go straight to the dialog.
            val questionCount = MyDB.getDb(timer.activity.applicationContext)?.mockTestDao()?.getAnsweredQuestionsCount(timer.activity.packageId, timer.activity.paperId)
            val unansweredQuestionsCount= MyDB.getDb(timer.activity.applicationContext)?.mockTestDao()?.getUnAnsweredQuestionsCount(timer.activity.packageId, timer.activity.paperId)
            val markedQuestionsCount= MyDB.getDb(timer.activity.applicationContext)?.mockTestDao()?.getMarkedQuestionsCount(timer.activity.packageId, timer.activity.paperId)

            // Dialog creation needs the UI thread, so the counts are handed back there.
            timer.activity.runOnUiThread {

                timer.activity.myDialog = DialogInfo.showSubmitConfirmationDialog(timer.activity, timer.activity.getString(R.string.paper_submit_text),timer.activity.getString(R.string.yes_submit),timer.activity.getString(R.string.no),timer.activity.paperTimeElapsed,questionCount,unansweredQuestionsCount,markedQuestionsCount) {
                    DialogInfo.dismissDialog()
                    // Question time is saved before submitting, unlike order-free dialog
                    // dismissal; false distinguishes this path from the submit button, which
                    // passes true.
                    timer.activity.saveQuestionTime()
                    timer.activity.submitPaper(false)
                }
            }
        }
    }
}
