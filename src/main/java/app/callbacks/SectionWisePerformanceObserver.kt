/*
 * Passes each non-empty list of section-wise performance to the analysis activity's adapter; an
 * empty list is ignored, leaving the screen as it was.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.AnalysisActivity

internal class SectionWisePerformanceObserver(val activity: AnalysisActivity) : Observer<ArrayList<com.garnetia.models.SectionWisePerformanceModel>> {
    override fun onChanged(arrayListPerformanceData: ArrayList<com.garnetia.models.SectionWisePerformanceModel>) {
        if (!arrayListPerformanceData.isEmpty()) {
            activity.setSectionWisePerformanceAdapter(arrayListPerformanceData)
        }
    }
}
