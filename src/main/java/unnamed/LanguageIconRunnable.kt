package unnamed

import android.widget.ImageView
import com.garnetia.activities.MockTestLoader
import com.garnetia.app.R

/**
 * kind 0 sets the Hindi icon, 1 the English icon; target must be a
 * MockTestLoader, and any other kind throws when run.
 */
class LanguageIconRunnable(
        val kind: Int,
        val target: Any
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val languageChangeImageView = (target as MockTestLoader).screen.findViewById<ImageView>(R.id.languageChangeImageView)
                languageChangeImageView.setImageResource(com.garnetia.R.drawable.ic_languages_hindi)
            }
            1 -> {
                val languageChangeImageView = (target as MockTestLoader).screen.findViewById<ImageView>(R.id.languageChangeImageView)!!
                languageChangeImageView.setImageResource(com.garnetia.R.drawable.ic_languages_english)
            }
            else -> throw NullPointerException()
        }
    }
}
