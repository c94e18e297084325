/*
 * Switches the analysis comparison chart to score. It sets the score bar colour and passes the
 * four comparison labels to selectedComprision with the score label first. It then plots three
 * score values from jsonAnalyticsData.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.AnalysisActivity

class ScoreComparisonClickListener(private val activity: AnalysisActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.barGraphColor = (R.color.score_bar_color)
        activity.selectedComprision(*arrayOf(activity.findViewById<AppCompatTextView>(com.garnetia.app.R.id.txtCompriScore),
            activity.findViewById(com.garnetia.app.R.id.txtCompriAccuracy),
            activity.findViewById(com.garnetia.app.R.id.txtCompriTime),
            activity.findViewById(com.garnetia.app.R.id.txtCompriQuestions)))

        // Values go in the order mock test, topper, average. A missing topper object gives 0.0 for
        // that bar, but a missing mock_test object or field throws JSONException.
        var arrComprisionValues = doubleArrayOf(activity.jsonAnalyticsData.getJSONObject("mock_test").getDouble("score"),(if (activity.jsonAnalyticsData.optJSONObject("topper") != null) activity.jsonAnalyticsData.getJSONObject("topper").getDouble("score") else 0.0),activity.jsonAnalyticsData.getJSONObject("mock_test").getDouble("averageScore"))
        activity.setBarChart(*arrComprisionValues)
    }
}
