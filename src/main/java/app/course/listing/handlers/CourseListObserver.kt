/*
 * Puts a list of courses from observed LiveData into the listing fragment's adapter and sets the
 * recycler view's visibility. Loading is hidden on every change.
 */
package app.course.listing.handlers

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import com.evriro.mycoursemodule.data.CourseModel

class CourseListObserver<T>(private val fragment: CourseListingFragment) : Observer<T> {

    override fun onChanged(data: T?) {
        val model = data as List<CourseModel?>?
        if (model != null) {
            fragment.binding.rvCourses.visibility = View.VISIBLE
            if (fragment.courseListAdapter != null) {
                // Null entries are dropped before the adapter gets the list. With no adapter, the
                // list is not stored.
                fragment.courseListAdapter?.courses = model.filterNotNull()
            }
            fragment.binding.rvCourses.scheduleLayoutAnimation()
            // An empty list hides the view that was made visible above.
            if (model.size == 0) {
                fragment.binding.rvCourses.visibility = View.GONE
            } else
                fragment.binding.rvCourses.visibility = View.VISIBLE
        }
        fragment.hideLoading()
    }
}
