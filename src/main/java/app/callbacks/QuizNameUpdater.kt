package app.callbacks

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.activities.QuizActivity
import com.garnetia.app.R.id as ViewIds
import com.evriro.mycoursemodule.utils.extensionFunctions.setStyle
import org.jetbrains.anko.textColor

/** Shows the quiz name, styled differently when opened from solutions. */
class QuizNameUpdater(
    private val activity: QuizActivity,
    private val quizName: String?,
) : Runnable {
    override fun run() {
        // The name is set in both modes. A null name leaves the text empty.
        activity.findViewById<TextView>(ViewIds.txtQuizName).setText(quizName)
        // Only solutions mode restyles the name: the medium text style and then the text colour.
        // An attempt keeps the layout's styling.
        if (activity.isFromSolutions) {
            activity.findViewById<AppCompatTextView>(ViewIds.txtQuizName)
                .setStyle(R.style.MyTextMedium)
            activity.findViewById<AppCompatTextView>(ViewIds.txtQuizName)
                .textColor = ContextCompat.getColor(activity, R.color.text_color)
        }
    }
}
