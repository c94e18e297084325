/*
 * Handles a click by switching the home screen's bottom navigation to the discuss item, as though
 * that tab had been tapped.
 */
package app.callbacks

import android.view.View
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.app.R.id as ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavDiscussClickListener(private val activity: HomeActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Setting selectedItemId makes the view run the same selection handling as a user tap.
            activity.findViewById<BottomNavigationView>(ViewIds.bnvHome).selectedItemId = R.id.navigation_discuss

        }
    }
