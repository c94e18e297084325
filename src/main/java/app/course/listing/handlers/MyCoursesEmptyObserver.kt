/*
 * Hides loading on any change and shows the no-courses layout when a non-null message arrives. A
 * null value never hides that layout again.
 */
package app.course.listing.handlers

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.courseListing.MyCoursesFragment

class MyCoursesEmptyObserver<T>(private val fragment: MyCoursesFragment) : Observer<T> {

    override fun onChanged(data: T?) {
        val value = data as String?
        fragment.hideLoading()
        if (value != null)
            fragment.binding.noCoursesLayout.visibility = View.VISIBLE
    }
}
