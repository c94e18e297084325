/*
 * Handles a click on the questions comparison option. It sets the bar colour, highlights the
 * comparison labels with the questions label first, and passes three attempted-question figures
 * from the activity's analytics JSON to the bar chart.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds

class AnalysisQuestionsClickListener(val activity: AnalysisActivity) :View.OnClickListener{
    override fun onClick(v: View?) {
        // Set before setBarChart runs.
        activity.barGraphColor = R.color.question_bar_graph_color
        val quesitoncolor = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriQuestions)
        val txtCompriScore = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriScore)
        val txtCompriAccuracy = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriAccuracy)
        val txtComprisionTime = activity.findViewById<AppCompatTextView>(ViewIds.txtCompriTime)
        activity.selectedComprision(*arrayOf<AppCompatTextView>(quesitoncolor, txtCompriScore, txtCompriAccuracy, txtComprisionTime))
        // Slot 0 holds the user's attempted questions, 1 the topper's and 2 the average attempts,
        // and this order is the order given to setBarChart.
        val data = DoubleArray(3)
        // getJSONObject and getDouble throw JSONException if mock_test or the key is missing or
        // not numeric.
        data[0] = activity.jsonAnalyticsData.getJSONObject("mock_test")
            .getDouble("attempted_questions")
        // If there is no topper object, optJSONObject returns null and the slot falls back to 0.0;
        // a topper object that lacks the key still throws.
        data[1] = activity.jsonAnalyticsData.optJSONObject("topper")?.let { activity.jsonAnalyticsData.getJSONObject("topper").getDouble(
            "attempted_questions"
        ) } ?: 0.0
        data[2] = activity.jsonAnalyticsData.getJSONObject("mock_test")
            .getDouble("averageAttempts")
        activity.setBarChart(*data)
    }
}
