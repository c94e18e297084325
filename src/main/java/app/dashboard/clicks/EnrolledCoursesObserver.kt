/*
 * Applies each emitted enrolled-course list to the HomeFragment. The list size goes into
 * enrolledCourseSize before showHideNoDatalayout runs, so that call sees the fresh count. A null
 * value leaves the old count and hides the section.
 */
package app.dashboard.clicks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.dashboard.home.EnrolledCourseClickHandler as EnrolledCoursesClickHandler
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.dashboard.home.MyEnrolledCoursesAdapter
import com.garnetia.data.CourseModel as CourseFull

class EnrolledCoursesObserver<T>(val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        (t as MutableList<*>?)?.let{mutableList ->
            fragment.enrolledCourseSize = mutableList.size
        }
        fragment.showHideNoDatalayout()

        if (t == null) {
            fragment.binding.relEnrolledCourses.visibility = View.GONE
        } else {
            // More than three courses shows the view-all link: a list of 4 shows it, a list of 3
            // hides it.
            if ((t as MutableList<*>).size > 3) {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllEnrolledCourses).visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllEnrolledCourses).visibility = View.GONE
            }
            fragment.binding.relEnrolledCourses.visibility = View.VISIBLE
            fragment.homeActivity

            // The adapter and its click handler are built once, bound to the first list. Later
            // emissions only pass the new list to setCourses.
            if (fragment.enrolledCoursesAdapter == null) {
                fragment.enrolledCoursesAdapter = MyEnrolledCoursesAdapter(EnrolledCoursesClickHandler(this, t))
                fragment.binding.rvEnrolledCourses.adapter = fragment.enrolledCoursesAdapter
            }
            fragment.enrolledCoursesAdapter?.setCourses(t as MutableList<CourseFull>?)
        }
    }
}
