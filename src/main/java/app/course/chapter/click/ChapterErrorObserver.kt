/*
 * Turns an error message from LiveData into an error panel on the chapter topics screen, with a
 * retry action built around this observer, and then hides the activity's loading indicator.
 */
package app.course.chapter.click

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.chapter.ChapterErrorRetryAction
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.utils.showContentError
import timber.log.Timber

class ChapterErrorObserver<T>(val activity: ChapterTopicsListingActivity): Observer<String?> {
    override fun onChanged(msg: String?) {
        // A null emission returns at once, so no panel is shown and the loading indicator is left
        // as it was.
        msg?:return
            Timber.e("ErrMsg: $msg")
            val constraint = activity.findViewById<ConstraintLayout>(R.id.rootLayoutErrorCourse)
            // The retry action receives this observer itself, not the activity.
            showContentError(constraint, msg, onClickRetry = ChapterErrorRetryAction(this))
            activity.hideLoading()
    }
}
