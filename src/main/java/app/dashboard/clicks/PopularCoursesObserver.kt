/*
 * Applies each emitted popular-course list to the HomeFragment. The size is written to
 * popularCourseSize before showHideNoDatalayout runs. A null list hides the section, while an
 * empty one keeps it visible with the view-all link hidden.
 */
package app.dashboard.clicks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.dashboard.home.PopularCoursesAdapter
import com.garnetia.dashboard.home.PopularCourseClickHandler as PopularCoursesClickHandler
import com.garnetia.data.CourseModel as CourseFull

class PopularCoursesObserver<T>(val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        (t as MutableList<*>?)?.let{mutableList ->
            fragment.popularCourseSize = mutableList.size
        }
        fragment.showHideNoDatalayout()

        if (t == null) {
            fragment.binding.relPopularCourses.visibility = View.GONE
        } else {
            // The view-all link shows only for more than three courses: 5 shows it and 2 hides it.
            if ((t as MutableList<*>).size > 3) {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllPopularCourses).visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllPopularCourses).visibility = View.GONE
            }
            fragment.binding.relPopularCourses.visibility = View.VISIBLE
            fragment.homeActivity
            // Built once, with a click handler holding the first list. Later lists reach the
            // adapter only through setCourses.
            if (fragment.popularCoursesAdapter == null) {
                fragment.popularCoursesAdapter = PopularCoursesAdapter(PopularCoursesClickHandler(this, t))
                fragment.binding.rvPopularCourses.adapter = fragment.popularCoursesAdapter
            }
            fragment.popularCoursesAdapter?.setCourses(t as MutableList<CourseFull>?)
        }
    }
}
