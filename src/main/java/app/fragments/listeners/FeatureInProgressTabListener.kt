/*
 * On any tap, shows a message dialog on the fragment's activity with the feature_in_progress
 * string. No tab selection changes.
 */
package app.fragments.listeners

import android.view.View
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.NavigationDrawerFragment

class FeatureInProgressTabListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogInfo.showMessageDialog(
            fragment.activity,
            fragment.getString(R.string.feature_in_progress)
        )
    }
}
