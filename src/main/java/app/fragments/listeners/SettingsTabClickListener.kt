/*
 * Opens settings from the drawer, closes the drawer, and marks the settings tab as selected.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment
import com.garnetia.utils.Navigations

class SettingsTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Settings has no login check, so every tap navigates. The drawer is closed before the
        // tab's four views are found in rootView and passed to makeTabSelected.
        Navigations.goToSettings(fragment.activity)
        fragment.homeActivity.closeDrawers()
        val iconSettingsIv = fragment.rootView.findViewById<ImageView>(R.id.iconSettings)
        val linSettings = fragment.rootView.findViewById<LinearLayout>(R.id.linSettings)
        val linStrip = fragment.rootView.findViewById<View>(R.id.settingStrip)
        val settingsTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.settingTv)
        fragment.makeTabSelected(
            iconSettingsIv,
            linSettings,
            linStrip,
            settingsTv
        )
    }
}
