/*
 * Opens the report dialog with the loaded report types. On submit, it logs the message and passes
 * the chosen type id and text to the fragment's submitReport.
 */
package com.garnetia.fragments

import android.util.Log
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionReportModel

class ReportTypesUiUpdate(
    val outerLambda: OpenReportDialogLambda,
    val reportTypes: ArrayList<QuestionReportModel>
) : Runnable {
    override fun run() {
        DialogInfo.openReportDialog(
            outerLambda.fragment.act,
            reportTypes
        ) { selectedTypeId: Int, message: String ->
            Log.d(
                "REPORTDIALOG",
                "REPORT ID : ${outerLambda.fragment.id}\nREPORT STRING : $message"
            )
            outerLambda.fragment.submitReport(
                selectedTypeId,
                message
            )
        }
    }
}
