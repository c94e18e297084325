package unnamed

import android.widget.ImageView
import com.garnetia.R
import com.garnetia.activities.LoadQuestionsTask

/**
 * The host must be a LoadQuestionsTask, and the icon is set on its questionActivity. Any
 * branch other than 0 or 1 throws.
 */
class LanguageIconRunnable2(val branch: Int, val host: Any): Runnable {

    override fun run() {
        // branch 0 shows the Hindi icon, branch 1 the English icon
        when (branch) {
            0 -> {
                (host as LoadQuestionsTask).activity.findViewById<ImageView>(com.garnetia.app.R.id.languageChangeImageView).setImageResource(
                    R.drawable.ic_languages_hindi
                )
            }
            1 -> {
                (host as LoadQuestionsTask).activity.findViewById<ImageView>(com.garnetia.app.R.id.languageChangeImageView)
                    .setImageResource(R.drawable.ic_languages_english)
            }
            else -> throw NullPointerException()
        }
    }

}
