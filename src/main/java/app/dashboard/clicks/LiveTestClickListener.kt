/*
 * Opens the live test screen from the HomeFragment's host activity whenever the bound view is
 * clicked.
 */
package app.dashboard.clicks

import android.view.View
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.utils.Navigations

class LiveTestClickListener(private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        Navigations.goToLiveTestActivity(fragment.requireActivity())
    }
}
