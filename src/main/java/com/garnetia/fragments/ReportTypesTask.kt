/*
 * Fetches report types from the local database in a background Anko block, then opens a report
 * dialog on the UI thread with them. The dialog's callback passes the chosen report back to the
 * fragment.
 */
package com.garnetia.fragments

import android.util.Log
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionReportModel
import org.jetbrains.anko.AnkoAsyncContext

class ReportTypesTask (private val fragment : QuestionsFragment) : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<*>) {
        // A fragment with no activity ends the task before any database access.
        val activity = fragment.activity ?: return
        val arrayListOf = MyDB.getDb(activity)?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>
            this@ReportTypesTask.fragment.activity
                ?.runOnUiThread(Runnable {
                    (DialogInfo.openReportDialog(
                        `fragment`.act,
                        arrayListOf
                    ) { reportId, any ->
                        Log.d(
                            "REPORTDIALOG",
                            "REPORT ID : " + fragment.id + "\nREPORT STRING : " + any
                        )
                        // Sends the selected report id and the dialog's second value to the
                        // fragment for submission.
                        fragment.submitReport(reportId, any)
                    })
                })
    }
}
