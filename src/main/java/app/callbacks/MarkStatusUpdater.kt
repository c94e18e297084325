/*
 * Refreshes the question header for one question. It writes the "serial / total" counter and
 * restyles the mark-for-review button to show whether that question is marked. The question model
 * supplies the serial number and the mark flag. The host's questionActivity supplies the views,
 * the strings and the total. The button work is posted through runOnUiThread, while the counter
 * text is set directly in run().
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.activities.QuestionUpdateSerialLambda
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.MockQuestionsModel

class MarkStatusUpdater(
    val host: QuestionUpdateSerialLambda,
    val question: MockQuestionsModel
) : Runnable {
    override fun run() {
        val questionNumbersTextView: AppCompatTextView = host.questionActivity.findViewById(ViewIds.questionNumbersTextView)
        // For example, serialNumber 3 with totalQuestions 20 gives "3 / 20".
        questionNumbersTextView.text = StringBuilder()
            .append(question.serialNumber)
            .append(" / ")
            .append(host.questionActivity.totalQuestions).toString()
        // The flag is read once here, so the posted block uses this value even if the model
        // changes before the block runs.
        val markedQuestion = question.isMarkedForReview
        // runOnUiThread runs the block at once when already on the UI thread. Otherwise it queues
        // the block.
        host.questionActivity.runOnUiThread(Runnable {
            if (markedQuestion) {
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setBackgroundResource(R.drawable.custom_marked_selected)
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setTextColor(ContextCompat.getColor(host.questionActivity.applicationContext, R.color.white))
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).text = host.questionActivity.getString(R.string.marked)
                // The enclosing block already runs on the UI thread, so this block runs
                // immediately, and the white star is set straight after the label.
                host.questionActivity.runOnUiThread(Runnable {
                    host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_marked_white_star, 0, 0, 0)
                })
            } else {
                // In the unmarked state the button has yellow text, the mark_for_review
                // background, the ic_mark_star icon and the mark-for-review label.
                val yellowColor = ContextCompat.getColor(host.questionActivity.applicationContext, R.color.yellow_color)
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setTextColor(yellowColor)
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setBackgroundResource(R.drawable.mark_for_review)
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mark_star, 0, 0, 0)
                host.questionActivity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton).text = host.questionActivity.getString(R.string.mark_for_review)
            }
        })

    }
}
