/*
 * Receives a page of reported questions, adds it to the activity's list and rebinds the adapter;
 * on page 1 the old list is cleared first, while later pages are appended.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.activities.ReportedQuestionActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.ui.ProgressWheel

class ReportedQuestionsObserver<T>(val activity: ReportedQuestionActivity) :Observer<Any>{
    override fun onChanged(t: Any) {
        // The cast is unchecked; a value that is not an ArrayList throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val questionsTemp = t as ArrayList<Nothing>
        // Resets the loading state so that another page can be requested.
        activity.isLoading = false
        if(activity.page ==1){
            activity.arrayListReportedQuestions.clear()
        }
        activity.arrayListReportedQuestions.addAll(questionsTemp)
        activity.findViewById<ProgressWheel>(ViewIds.pwReportedQuestion).visibility = View.GONE
        activity.setReportedQuestionAdapter()
    }
}
