/*
 * Handles a click on a home-screen entry. It loads the course listing fragment for
 * CourseModule.categorySlug through the host activity, then checks the navigation_video item
 * directly on the bnvHome bar's menu, so only the highlight changes.
 */
package app.dashboard.clicks

import android.view.View
import com.garnetia.R
import com.garnetia.dashboard.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evriro.mycoursemodule.CourseModule

class CoursesTabClickListener(private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.homeActivity.loadFragment(CourseModule.initializeOrRefreshCourseListing(CourseModule.categorySlug), "Courses_fragment")
        val navigationView = fragment.homeActivity.findViewById<BottomNavigationView>(com.garnetia.app.R.id.bnvHome)
        val navigationItem = navigationView.menu.findItem(R.id.navigation_video)

        navigationItem.isChecked = true
    }
}
