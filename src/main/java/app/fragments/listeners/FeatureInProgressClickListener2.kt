/*
 * Shows a message dialog with the feature_in_progress string on any tap, ignoring which view was
 * tapped.
 */
package app.fragments.listeners

import android.view.View
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.NavigationDrawerFragment

class FeatureInProgressClickListener2(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogInfo.showMessageDialog(
            fragment.activity,
            fragment.getString(R.string.feature_in_progress)
        )
    }
}
