/*
 * Selects the navigation_test item of the bnvHome bottom bar, then loads a new PackagesFragment
 * through the host activity.
 */
package app.dashboard.clicks

import android.view.View
import com.garnetia.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.fragments.PackagesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class TestTabClickListener(private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val navigationView = fragment.homeActivity.findViewById<BottomNavigationView>(com.garnetia.app.R.id.bnvHome)
        // Assigning selectedItemId also runs the bar's selection listener, if one is set.
        navigationView.selectedItemId = R.id.navigation_test
        fragment.homeActivity.loadFragment(PackagesFragment(), "test_fragment")
    }
}
