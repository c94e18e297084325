/*
 * A Runnable that writes a topic summary into PracticeTopicActivity from attempted, total and
 * correct counts. Progress is attempted over total and accuracy is correct over attempted, both as
 * percentages, with zero divisors handled apart. The topic adapter is set last in every case.
 */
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
    override fun run() {
        val txtProgressCount = host.findViewById<AppCompatTextView>(ViewIds.txtProgressCount)
        val progressText = StringBuilder("")
        progressText.append(Integer.toString(progressCount))
        txtProgressCount.text = progressText.toString()

        val txtOutOfTopic = host.findViewById<AppCompatTextView>(ViewIds.txtOutOfTopic)
        val outOfText = StringBuilder(host.getString(R.string.out_of) + ' ')
        outOfText.append(Integer.toString(totalCount))
        txtOutOfTopic.text = outOfText.toString()

        if (totalCount != 0) {
            // For 3 of 12 topics attempted this gives 25.0; when totalCount is zero the bar is not
            // set and keeps its earlier value.
            val attemptedPercent = (progressCount.toFloat() / totalCount.toFloat() * 100)
            Log.d("TOTALPROGRESS : ", "" + attemptedPercent)
            host.findViewById<AdCircleProgress>(ViewIds.pbAttempt).setProgress(attemptedPercent)
        }

        // Float division, so with progressCount zero this gives NaN or infinity instead of
        // throwing; that value only reaches the log, because the branch below handles zero apart.
        val accuracyPercent = correctCount.toFloat() / progressCount.toFloat() * 100
        Log.d("TOTALACCURACY ", "" + accuracyPercent)

        if (progressCount != 0) {
            host.findViewById<ConstraintLayout>(ViewIds.clParentlayout).visibility = View.VISIBLE
            val txtAccuracyProgressCount = host.findViewById<AppCompatTextView>(ViewIds.txtAccuracyProgressCount)
            // Keeps at most two fraction digits and drops trailing zeros: 2 correct of 3 gives
            // 66.666..., shown as "66.67 %", and 100 shows as "100 %".
            val twoDecimals = DecimalFormat("##.##")
            val accuracyText = StringBuilder("")
            accuracyText.append(twoDecimals.format(accuracyPercent.toDouble()))
                .append(" %")
            txtAccuracyProgressCount.text = accuracyText.toString()

            host.findViewById<AdCircleProgress>(ViewIds.pbAccuracy).setProgress(accuracyPercent)
        } else {
            // Written as "0%" without the space used in the branch above.
            host.findViewById<TextView>(ViewIds.txtAccuracyProgressCount).setText("0%")
            host.findViewById<AdCircleProgress>(ViewIds.pbAccuracy).setProgress(0f)
            host.findViewById<ConstraintLayout>(ViewIds.clParentlayout).visibility = View.GONE
        }

        host.setTopicAdapter()
    }
}
