/*
 * Loads a new PackagesFragment through the host activity first, then checks the navigation_test
 * item directly on the bnvHome bar's menu.
 */
package app.dashboard.clicks

import android.view.View
import com.garnetia.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.fragments.PackagesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class TestsTabClickListener(private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.homeActivity.loadFragment(PackagesFragment(), "test_fragment")
        val navigationView = fragment.homeActivity.findViewById<BottomNavigationView>(com.garnetia.app.R.id.bnvHome)
        val navigationItem = navigationView.menu.findItem(R.id.navigation_test)

        // Checking the menu item only moves the highlight and dispatches no selection event.
        navigationItem.isChecked = true
    }
}
