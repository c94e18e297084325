/*
 * Loads the report types on a background thread, then opens the report dialog on the UI thread.
 * The dialog's callback passes the chosen report id and message on to fragment.submitReport.
 */
package com.garnetia.fragments

import android.util.Log
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionReportModel
import org.jetbrains.anko.AnkoAsyncContext

class OpenReportDialogTask(val fragment: QuestionSectionWiseFragment) :
    (AnkoAsyncContext<QuestionSectionWiseFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<QuestionSectionWiseFragment>) {
        var reportTypes = MyDB.getDb(fragment.act)?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>
       // When the fragment has no activity, the safe call skips this, so no dialog opens.
       fragment.activity?.runOnUiThread {
            DialogInfo.openReportDialog(
                fragment.act,
                reportTypes
            ) { reportId, msg ->
                Log.d(
                    "REPORTDIALOG",
                    "REPORT ID : ${fragment.id}" +
                            "\nREPORT STRING : $msg"
                )
                fragment.submitReport(reportId, msg)
            }
        }
    }
}
