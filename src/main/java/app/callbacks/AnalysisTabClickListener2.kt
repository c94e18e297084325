/*
 * Handles a tap on the analysis tab by passing the accuracy and time-taken labels to
 * selectedTabButton with accuracy first. It then calls pieChart(false) and switches the pie chart
 * to percentage values.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R
import com.github.mikephil.charting.charts.PieChart

class AnalysisTabClickListener2(private val activity: AnalysisActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        activity.selectedTabButton(*arrayOf(activity.findViewById<AppCompatTextView>(R.id.txtAccuracy),activity.findViewById(R.id.txtTimeTaken)))
        activity.pieChart(false)
        activity.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(true) }
}
