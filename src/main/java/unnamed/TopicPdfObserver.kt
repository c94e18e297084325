/*
 * Reacts to PDF loading values for TopicPdfActivity. Every error value is logged, and a non-null
 * one hides the loading indicator. A url value loads the PDF and then hides loading.
 */
package unnamed

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.topic.TopicPdfActivity
import timber.log.Timber

// 'kind' 0 handles a load error, 1 loads the PDF at the given url.
class TopicPdfObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				var mErrMsg = value as String?
				Timber.e("ErrMsg: " + mErrMsg);
				if (mErrMsg != null) {
					(target as TopicPdfActivity).hideLoading()
				}
				Unit
			}

			1 -> {
				// This is a non-null cast, so a null url throws before loadPDF.
				var url = value as String
				(target as TopicPdfActivity).loadPDF(url)
				target.hideLoading()
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
