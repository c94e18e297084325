/*
 * Handles a click on the time comparison option. It sets the time bar colour, highlights the
 * comparison labels with the time label first, and passes three time figures from the activity's
 * analytics JSON to the bar chart.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds

class AnalysisTimeClickListener(val activity: AnalysisActivity) :View.OnClickListener{
    override fun onClick(v: View?) {
        // Set before setBarChart runs.
        activity.barGraphColor = R.color.time_bar_graph_color
        val txtCompriTime = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriTime)
        val txtCompriScore = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriScore)
        val txtCompriAccuracy = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriAccuracy)
        val txtComprisionQuestion = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriQuestions)
        activity.selectedComprision(*arrayOf<AppCompatTextView>(txtCompriTime, txtCompriScore, txtCompriAccuracy, txtComprisionQuestion))
        // Slot 0 holds the user's time taken, 1 the topper's and 2 the average time, and this
        // order is the order given to setBarChart.
        val data = DoubleArray(3)


        // getJSONObject and getDouble throw JSONException if mock_test or the key is missing or
        // not numeric.
        data[0] = activity.jsonAnalyticsData.getJSONObject("mock_test")
            .getDouble("time_taken")
        // If there is no topper object, optJSONObject returns null and the slot falls back to 0.0;
        // a topper object that lacks time_taken still throws.
        data[1] = activity.jsonAnalyticsData.optJSONObject("topper")?.let { activity.jsonAnalyticsData.getJSONObject("topper").getDouble(
            "time_taken"
        ) } ?: 0.0
        data[2] = activity.jsonAnalyticsData.getJSONObject("mock_test").getDouble(
            "averageTime"
        )
        activity.setBarChart(*data)
    }
}
