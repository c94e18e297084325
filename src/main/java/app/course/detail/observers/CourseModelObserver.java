/*
 * Applies a loaded course to the course detail screen. It stores the course on the activity and
 * copies the batch flag onto it. It publishes the offer price and purchase state to static fields
 * on CourseDetailActivity's companion, then sets the title, loads the cover image with Glide and
 * builds the tabs. Loading is hidden whether or not a course arrived, so a null result still
 * clears the spinner.
 */
package app.course.detail.observers;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.evriro.mycoursemodule.CourseModule;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity;
import com.evriro.mycoursemodule.data.CourseModel;

import timber.log.Timber;

public final class CourseModelObserver<T> implements Observer {
    public final CourseDetailActivity activity;

    public CourseModelObserver(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        CourseModel courseModel = (CourseModel) o;
        if (courseModel != null) {
            Timber.e("Image -> " + courseModel.getCourseImage());
            activity.setCourse(courseModel);
            if (activity.getCourse() != null) {
                // The course is read back through getCourse after setCourse, so the flag lands on
                // whatever object the activity now holds.
                activity.getCourse().setFromBatch(activity.isFromBatch());
            }
            CourseDetailActivity.Companion.setTotalPayablePrice(courseModel.getCourseOfferPrice());
            CourseDetailActivity.Companion.setCoursePurchased(courseModel.isPurchased());
            activity.setToolbarTitle(courseModel.getGetTitle());
            // The image URL is the module's image path with the course image name appended. The
            // same placeholder shows while loading and on failure.
            Glide.with(activity)
                    .load(CourseModule.INSTANCE.getCourseImagePath() + courseModel.getCourseImage())
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .error(R.drawable.ic_placeholder_rectangle)
                    .into(activity.binding.imgCourseDetail);
            activity.setupTabLayoutViewPager(null);
        }
        activity.hideLoading();
    }
}
