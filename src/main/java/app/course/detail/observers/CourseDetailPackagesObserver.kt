/*
 * Receives a package from observed LiveData, turns it into a CourseModel stored on the detail
 * activity, and fills the toolbar, banner image and tabs from that model. The same model is pushed
 * into the view model's course details. The static price and purchase flags on
 * CourseDetailActivity are overwritten each time a package arrives. Loading is hidden on every
 * change, including a null one.
 */
package app.course.detail.observers

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.Packages

class CourseDetailPackagesObserver<T>(private val activity: CourseDetailActivity) : Observer<T> {
    override fun onChanged(data: T) {

        // Unchecked cast, so this observer only works on a LiveData that emits Packages or null.
        val model = data as Packages?

        if (model != null) {

            activity.course =
                    CourseModel(model.id, model.categoryId, model.name, model.hindiName, model.slug,
                            model.image, model.description, model.hindiDescription, model.startDate,
                            model.endDate, null, null, model.actualPrice.toDouble(), model.salePrice.toDouble(),
                            model.freeDemoTopic, model.topicCount,
                            null, model.liveClases, model.videoLessons, model.pdfCapsules,
                            model.trasactionCount, null, null, null, model.quizesSectional,
                            model.contentTotal, null, model.mainCategoryId, true, false, model.userPackage, activity.isFromBatch)
            CourseDetailActivity.totalPayablePrice = model.salePrice.toDouble()

            // Reads the course assigned just above, so it must stay after that assignment.
            CourseDetailActivity.isCoursePurchased = activity.course!!.isPurchased()
            activity.setToolbarTitle(model.getTitle)
            if (activity.binding.viewModel != null && activity.binding.viewModel!!._courseDetails != null) {
                // Only set when both the view model and its course-details LiveData exist.
                activity.binding.viewModel!!._courseDetails!!.value = activity.course
            }
            Glide.with(activity)
                    .load(CourseModule.coursePackagePath + model.image)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .error(R.drawable.ic_placeholder_rectangle)
                    .into(activity.binding.imgCourseDetail)

            // Every course of the package is shown as a preview
            for (model1 in model.vcourses) {
                model1.isPreview = true
            }

            // The tabs receive the courses after each has its preview flag set.
            activity.setupTabLayoutViewPager(model.vcourses)
        }
        activity.hideLoading()
    }
}
