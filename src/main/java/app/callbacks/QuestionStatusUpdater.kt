/*
 * Runnable that refreshes the question counter and the mark-for-review button for one
 * MockQuestionsModel on the activity reached through the owner. It writes the serial number and
 * total into the counter, then posts the button styling to the UI thread. The button gets the
 * selected style when the question is marked for review and the default style otherwise.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.helpers.AppHelper
import com.garnetia.R
import com.garnetia.activities.UpdateSerialNumberAndMarkQuesVisitedAction
import com.garnetia.app.R as AppR
import com.garnetia.models.MockQuestionsModel

class QuestionStatusUpdater : Runnable {

    var owner : UpdateSerialNumberAndMarkQuesVisitedAction
    var question : MockQuestionsModel

    constructor(activity: UpdateSerialNumberAndMarkQuesVisitedAction, questionsModel: MockQuestionsModel){
        this.owner = activity
        this.question = questionsModel

    }

    override fun run() {
        // This lookup and the text write run on whatever thread calls run(), unlike the button
        // updates below, which are posted with runOnUiThread.
        val questionNumbersTextView =
            owner.activity.findViewById<AppCompatTextView>(AppR.id.questionNumbersTextView)
        // Example: serialNumber 3 with totalQuestions 20 appends "3 / 20" to the builder.
        questionNumbersTextView.text =
            (AppHelper.newBuilderFromCompatView(
                questionNumbersTextView, "questionNumbersTextView"
            ).append(question.serialNumber).append(" / ").append(owner.activity.totalQuestions).toString())

        // The flag is read once here, before posting, so the posted block uses the value from the
        // time run() was called.
        val questionType = question.isMarkedForReview
        val isMarkForReview = questionType
        owner.activity.runOnUiThread {
            if (isMarkForReview) {
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton)
                    .setBackgroundResource(R.drawable.custom_marked_selected)
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton).setTextColor(
                    ContextCompat.getColor(
                        owner.activity.applicationContext,
                        R.color.white
                    )
                )
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton).text =
                    owner.activity.getString(R.string.marked)
                // This nested post only queues the star icon after the other marked-state changes;
                // the unmarked branch sets its icon directly.
                owner.activity.runOnUiThread {
                    owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_marked_white_star,
                            0,
                            0,
                            0
                        )
                }
            } else {
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton).setTextColor(
                    ContextCompat.getColor(
                        owner.activity.applicationContext,
                        R.color.yellow_color
                    )
                )
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton)
                    .setBackgroundResource(R.drawable.mark_for_review)
                // Each branch sets background, text colour, icon and label, so switching state
                // fully overwrites the other branch's styling.
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_mark_star,
                        0,
                        0,
                        0
                    )
                owner.activity.findViewById<AppCompatTextView>(AppR.id.markForReviewButton).text =
                    owner.activity.getString(R.string.mark_for_review)
            }
        }
    }

}
