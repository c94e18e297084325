/*
 * Handles a tap on the drawer's about-us entry by opening the about-us screen and closing the
 * drawers. It then looks up the entry's icon, row, strip and label in the fragment's rootView and
 * passes them to makeTabSelected to mark that entry.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment
import com.garnetia.utils.Navigations

class AboutUsTabClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        Navigations.goToAboutUs(fragment.requireActivity())
        fragment.homeActivity.closeDrawers()
        val iconAboutUs = fragment.rootView.findViewById<ImageView>(R.id.iconAboutUs)
        val linAboutUs = fragment.rootView.findViewById<LinearLayout>(R.id.linAboutUs)
        val aboutUsStrip = fragment.rootView.findViewById<View>(R.id.aboutUsStrip)
        val aboutUsTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.aboutUsTv)
        fragment.makeTabSelected(iconAboutUs, linAboutUs, aboutUsStrip, aboutUsTv)
    }
}
