/*
 * Shows the analysis screen's reattempt button when true is observed, and removes it from the
 * layout with GONE when false. A null or non-Boolean value fails the cast.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds

class ReattemptVisibilityObserver<T>(private val activity: AnalysisActivity):Observer<T> {
    override fun onChanged(value: T) {
        val visible = value as Boolean
        val reattemptButton = activity.findViewById<AppCompatTextView>(ViewIds.reattemptTestBtn)
        reattemptButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
