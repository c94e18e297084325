/*
 * Loads the report types from the local database and posts ReportTypesUiUpdate to the UI thread,
 * which opens the report dialog with them.
 */
package com.garnetia.fragments

import com.garnetia.database.MyDB
import com.garnetia.models.QuestionReportModel
import org.jetbrains.anko.AnkoAsyncContext

class OpenReportDialogLambda(val fragment: QuestionViewSolutionFragment) :
    ((AnkoAsyncContext<QuestionViewSolutionFragment>) -> Unit) {
    override fun invoke(p1: AnkoAsyncContext<QuestionViewSolutionFragment>) {
        MyDB.getDb(fragment.act)?.mockTestDao()?.getReportTypesFromLocal().let { reportTypes ->
            fragment.requireActivity().runOnUiThread(ReportTypesUiUpdate(this, reportTypes as ArrayList<QuestionReportModel>))
        }
    }
}
