/*
 * Delivers the purchased-course list from a LiveData to the listing activity's adapter. Loading is
 * hidden first, on every emission including null. The adapter is updated only when the list is
 * non-null and the adapter exists.
 */
package app.course.listing.handlers;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.courseListing.CourseListingAdapter;
import com.evriro.mycoursemodule.course.courseListing.MyCoursesPurchasedListingActivity;

import java.util.List;

public final class PurchasedCoursesObserver<T> implements Observer {
    public final MyCoursesPurchasedListingActivity activity;
    @Override
    public void onChanged(Object o) {
        List courses = (List) o;
        activity.hideLoading();
        if (courses != null) {
            CourseListingAdapter adapter = activity.getCourseListAdapter();
            if (adapter != null) {
                adapter.setCourses(courses);
            }
        }
    }

    public PurchasedCoursesObserver(MyCoursesPurchasedListingActivity activity) {
        this.activity = activity;
    }
}
