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
        val a = host.activity
        val str = a.findViewById<AppCompatTextView>(ViewIds.questionNumbersTextView)
        val builder = StringBuilder()
        // Reads as "serial / total", for example "3 / 25".
        builder.append(model.serialNumber)
            .append(" / ")
            .append(a.totalQuestions)
        str.setText(builder.toString())

        // Each property set in the marked branch is set again in the other branch, so a reused
        // view never keeps the previous state's look.
        if (model.isMarkedForReview) {
            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setBackgroundResource(R.drawable.custom_marked_selected)
            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .textColor = ContextCompat.getColor(a.applicationContext, R.color.white)
            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setText(a.getString(R.string.marked))
            // runOnUiThread runs the star icon change at once when already on the UI thread, and
            // otherwise posts it to run later.
            host.activity.runOnUiThread(java.lang.Runnable {
                a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_marked_white_star,
                        0,
                        0,
                        0
                    )
            })
        } else {
            // Restores the unmarked look: yellow text, the outline background, the plain star and
            // the "mark for review" label.
            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .textColor = ContextCompat.getColor(a.applicationContext, R.color.yellow_color)
            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setBackgroundResource(R.drawable.mark_for_review)

            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mark_star, 0, 0, 0)

            a.findViewById<AppCompatTextView>(ViewIds.markForReviewButton)
                .setText(a.getString(R.string.mark_for_review))
        }
    }
}
