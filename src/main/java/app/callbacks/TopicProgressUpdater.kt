package app.callbacks

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.adprogressbarlib.AdCircleProgress
import com.garnetia.R
import com.garnetia.activities.PracticeTopicActivity
import com.garnetia.app.R.id as ViewIds
import java.text.DecimalFormat

/** Shows the attempted topic count, the progress and the accuracy, then sets the topic adapter. */
class TopicProgressUpdater(
    private val host: PracticeTopicActivity,
    private val progressCount: Int,
    private val totalCount: Int,
    private val correctCount: Int,
) : Runnable {
    /**
     * Attempted count and total are written first, so the labels update even when no ring is
     * drawn.
     */
    override fun run() {
        val a = host
        val txtProgressCount = a.findViewById<AppCompatTextView>(ViewIds.txtProgressCount)
        val str = StringBuilder("")
        str.append(Integer.toString(progressCount))
        txtProgressCount.text = str.toString()

        val txtOutOfTopic = a.findViewById<AppCompatTextView>(ViewIds.txtOutOfTopic)
        val str1 = StringBuilder(a.getString(R.string.out_of) + ' ')
        str1.append(Integer.toString(totalCount))
        txtOutOfTopic.text = str1.toString()

        val tp1client = totalCount
        // With no topics the attempt ring is left as it was. Example: 3 of 12 attempted gives
        // 25.0.
        if (tp1client != 0) {
            val tp1client1 = (progressCount.toFloat() / tp1client.toFloat() * 100)
            Log.d("TOTALPROGRESS : ", "" + tp1client1)
            a.findViewById<AdCircleProgress>(ViewIds.pbAttempt).setProgress(tp1client1)
        }

        // Accuracy is correct answers over attempted topics. Example: 3 correct of 4 attempted
        // gives 75.0.
        val tp2client = correctCount.toFloat() / progressCount.toFloat() * 100
        Log.d("TOTALACCURACY ", "" + tp2client)

        // The accuracy panel is shown only when at least one topic was attempted. With none, it is
        // reset to 0% and hidden.
        if (progressCount != 0) {
            a.findViewById<ConstraintLayout>(ViewIds.clParentlayout).visibility = View.VISIBLE
            val txtAccuracyProgressCount = a.findViewById<AppCompatTextView>(ViewIds.txtAccuracyProgressCount)
            // Prints at most two decimals and drops trailing zeros: 66.666… becomes "66.67" and
            // 75.0 becomes "75".
            val df2 = DecimalFormat("##.##")
            val str2 = StringBuilder("")
            str2.append(df2.format(tp2client.toDouble()))
                .append(" %")
            txtAccuracyProgressCount.text = str2.toString()

            a.findViewById<AdCircleProgress>(ViewIds.pbAccuracy).setProgress(tp2client)
        } else {
            a.findViewById<TextView>(ViewIds.txtAccuracyProgressCount).setText("0%")
            a.findViewById<AdCircleProgress>(ViewIds.pbAccuracy).setProgress(0f)
            a.findViewById<ConstraintLayout>(ViewIds.clParentlayout).visibility = View.GONE
        }

        // The adapter is set last, after every count has been shown.
        a.setTopicAdapter()
    }
}
