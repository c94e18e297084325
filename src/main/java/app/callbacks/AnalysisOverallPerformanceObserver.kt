/*
 * Handles each new list of overall performance data for the analysis screen: it closes the shared
 * progress dialog, shows the main layout, hides the no-data layout and passes the list to the
 * activity's adapter, whether the list is empty or not.
 */
package app.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R

internal class AnalysisOverallPerformanceObserver(val activity: AnalysisActivity) : Observer<ArrayList<com.garnetia.models.PerformanceModel>> {
    override fun onChanged(arrayListPerformanceData: ArrayList<com.garnetia.models.PerformanceModel>) {
        MyApplication.dialogStop()
        activity.findViewById<LinearLayout>(R.id.mainParentLayout).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.relNoDataLayoutAnalysis).visibility = View.GONE
        activity.setOverallPerformanceAdapter(arrayListPerformanceData)
    }
}
