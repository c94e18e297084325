package unnamed

import android.widget.ImageView
import com.garnetia.R
import com.garnetia.activities.ViewSolutionActivity

// 'kind' selects the language icon shown: 0 Hindi, 1 English.
class ViewSolutionLanguageRunnable (val kind: Int, val target: Any) : Runnable {
	/**
	 * Any kind other than 0 or 1 throws.
	 */
	override fun run() {
		when(kind) {
			// The view id uses the app module's R; the drawable uses com.garnetia.R.
			0  -> {
				(target as ViewSolutionActivity).findViewById<ImageView>(com.garnetia.app.R.id.languageChangeImageView).setImageResource(R.drawable.ic_languages_hindi)
			}

			1  -> {
				(target as ViewSolutionActivity).findViewById<ImageView>(com.garnetia.app.R.id.languageChangeImageView).setImageResource(R.drawable.ic_languages_english)
			}

			else -> throw NullPointerException()
		}
	}
}
