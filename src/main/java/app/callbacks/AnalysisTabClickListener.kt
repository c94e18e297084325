/*
 * A click listener that passes the host activity its time taken and accuracy views, asks it to
 * redraw the pie chart, and then switches that chart to percentage values.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds
import com.github.mikephil.charting.charts.PieChart

/** Selects the time taken tab and shows the pie chart in percent. */
class AnalysisTabClickListener(private val activity: AnalysisActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val txtTimeTaken = activity.findViewById<AppCompatTextView>(ViewIds.txtTimeTaken)
        val txtAccuracy = activity.findViewById<AppCompatTextView>(ViewIds.txtAccuracy)
        activity.selectedTabButton(txtTimeTaken, txtAccuracy)
        activity.pieChart(true)
        // Set after pieChart(true) returns, so this setting is applied last.
        activity.findViewById<PieChart>(ViewIds.pieChart).setUsePercentValues(true)
    }
}
