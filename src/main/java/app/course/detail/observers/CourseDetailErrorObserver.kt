/*
 * Shows a content error panel on the course detail screen for each non-null message, trimmed of
 * surrounding whitespace, with a retry action that wraps this observer. Unlike the chapter
 * observer, it logs and hides loading even when the value is null.
 */
package app.course.detail.observers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseDetail.ErrorObserverRetryAction
import com.evriro.mycoursemodule.utils.showContentError
import timber.log.Timber

class CourseDetailErrorObserver<T>(val activity: CourseDetailActivity): Observer<String?> {
    override fun onChanged(msg: String?) {
        Timber.e("ErrMsg: $msg")
        activity.hideLoading()
        msg?.let { error ->
            val constraint = activity.findViewById<ConstraintLayout>(R.id.rootLayoutErrorCourse)
            showContentError(constraint, error.trim(), onClickRetry = ErrorObserverRetryAction(this))
        }
    }

}
