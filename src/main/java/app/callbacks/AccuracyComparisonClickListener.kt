/*
 * Switches the analysis comparison chart to accuracy. It sets the bar colour and passes the four
 * comparison labels to selectedComprision with the accuracy label first. It then plots three
 * accuracy values from the activity's jsonAnalyticsData.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.AnalysisActivity

class AccuracyComparisonClickListener(private val activity: AnalysisActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.barGraphColor = (R.color.accuracy_bar_graph_color)
        activity.selectedComprision(*arrayOf(activity.findViewById<AppCompatTextView>(com.garnetia.app.R.id.txtCompriAccuracy),
            activity.findViewById(com.garnetia.app.R.id.txtCompriScore),
            activity.findViewById(com.garnetia.app.R.id.txtCompriTime),
            activity.findViewById(com.garnetia.app.R.id.txtCompriQuestions)))

        // Values go in the order mock test, topper, average. A missing topper object gives 0.0 for
        // that bar, but a missing mock_test object or field throws JSONException.
        var arrComprisionValues = doubleArrayOf(activity.jsonAnalyticsData.getJSONObject("mock_test").getDouble("accuracy"),(if (activity.jsonAnalyticsData.optJSONObject("topper") != null) activity.jsonAnalyticsData.getJSONObject("topper").getDouble("accuracy") else 0.0),activity.jsonAnalyticsData.getJSONObject("mock_test").getDouble("averageAccuracy"))
        activity.setBarChart(*arrComprisionValues) }
}
