package app.callbacks

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.activities.OnCreate2
import com.garnetia.app.R.id as ViewIds
import com.evriro.mycoursemodule.utils.extensionFunctions.setStyle
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.textColor

/** Shows the quiz name, styled differently when opened from solutions. */
class QuizNameUpdater(
    private val host: OnCreate2,
    private val quizName: Ref.ObjectRef<String?>,
) : Runnable {
    override fun run() {
        // The name is set in both modes. A null element leaves the text empty.
        host.activity.findViewById<TextView>(ViewIds.txtQuizName).setText(quizName.element)
        // Only solutions mode restyles the name: the medium text style and then the text colour.
        // An attempt keeps the layout's styling.
        if (host.activity.isFromSolutions) {
            host.activity.findViewById<AppCompatTextView>(ViewIds.txtQuizName)
                .setStyle(R.style.MyTextMedium)
            host.activity.findViewById<AppCompatTextView>(ViewIds.txtQuizName)
                .textColor = ContextCompat.getColor(host.activity, R.color.text_color)
        }
    }
}
