/*
 * Answers a click by showing an info dialog on the hosting activity with the feature_in_progress
 * string.
 */
package app.fragments.listeners

import android.view.View
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.NavigationDrawerFragment

class FeatureInProgressClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        DialogInfo.showMessageDialog(
            fragment.requireActivity(),
            fragment.getString(R.string.feature_in_progress)
        )
    }
}
