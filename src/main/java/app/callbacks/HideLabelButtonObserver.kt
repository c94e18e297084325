/*
 * Hides the label button on any update, ignoring the value itself; LabelsObserver makes it visible
 * again.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.activities.QuizzesActivity
import com.garnetia.app.R

class HideLabelButtonObserver(val activity: QuizzesActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity.findViewById<TextView>(R.id.selectLabelBtn).visibility = View.GONE
    }
}
