/*
 * Reacts to an error message on the course listing. A non-null message is logged and the course
 * list is replaced by the empty-state layout. Loading is hidden in every case.
 */
package app.course.listing.handlers

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import timber.log.Timber

class CourseListErrorObserver<T>(private val fragment: CourseListingFragment) : Observer<T> {

    override fun onChanged(data: T?) {

        val errMsg = data as String?

        if (errMsg != null) {
            Timber.e("ErrMsg: $errMsg")
            fragment.binding.rvCourses.visibility = View.GONE
            fragment.binding.noVideoCoursesLayout.visibility = View.VISIBLE
        }
        fragment.hideLoading()
    }
}
