/*
 * A Runnable that refreshes the question header for one MockQuestionsModel, using the activity
 * reached through host. It writes the serial position against activity.totalQuestions, then
 * restyles the mark for review button from isMarkedForReview. Both branches set the same four
 * button properties, background, text color, icon and label, so nothing from an earlier question's
 * look carries over.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.activities.SerialNumberMarkVisitedTask
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.textColor

/** Shows the question's serial number and its mark-for-review state. */
class QuestionMarkUpdater(
    private val host: SerialNumberMarkVisitedTask,
    private val model: MockQuestionsModel,
) : Runnable {
    override fun run() {
        val activity = host.activity
        val questionNumberView = activity.findViewById<AppCompatTextView>(ViewIds.questionNumbersTextView)
        val builder = StringBuilder()
        // Builds text such as "3 / 20" for serial number 3 of 20 questions.
        builder.append(model.serialNumber)
            .append(" / ")
            .append(activity.totalQuestions)
        questionNumberView.setText(builder.toString())

        if (model.isMarkedForReview) {
            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setBackgroundResource(R.drawable.custom_marked_selected)
            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .textColor = ContextCompat.getColor(activity.applicationContext, R.color.white)
            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setText(activity.getString(R.string.marked))
            // Only the icon change is wrapped in runOnUiThread; it runs at once when already on
            // the UI thread and is posted to that thread otherwise.
            host.activity.runOnUiThread(java.lang.Runnable {
                activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_marked_white_star,
                        0,
                        0,
                        0
                    )
            })
        } else {
            // Restores the unmarked look: yellow text, the mark_for_review background, the
            // ic_mark_star icon and the mark for review label.
            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .textColor = ContextCompat.getColor(activity.applicationContext, R.color.yellow_color)
            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setBackgroundResource(R.drawable.mark_for_review)

            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mark_star, 0, 0, 0)

            activity.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setText(activity.getString(R.string.mark_for_review))
        }
    }
}
