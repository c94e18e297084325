/*
 * Observes errors while loading reported questions. The loading dialog is always stopped, and a
 * non-empty message ends loading, hides the progress wheel and shows the message in the no-data
 * panel.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.ReportedQuestionActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.ui.ProgressWheel

class ReportedQuestionErrorObserver<T>(val activity: ReportedQuestionActivity) :Observer<Any?>{
    override fun onChanged(t: Any?) {
        val s = t as String?
        MyApplication.dialogStop()
        if(!s.isNullOrEmpty()){
            activity.isLoading = false
            activity.findViewById<ProgressWheel>(ViewIds.pwReportedQuestion).visibility = View.GONE
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataReportedQuestion).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(ViewIds.txtNoDataReportedQuestion).text = s
        }
    }
}
