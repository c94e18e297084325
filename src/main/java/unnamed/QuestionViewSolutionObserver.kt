/*
 * Turns each non-empty message posted to the observer into a dialog built on
 * QuestionViewSolutionFragment's act. Null or empty posts change nothing, so the progress dialog
 * keeps running. Any kind other than 0 or 1 throws NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionViewSolutionFragment

// 'kind' selects the error (0) or success (1) message handler of QuestionViewSolutionFragment.
class QuestionViewSolutionObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0  -> {
				// The nullable cast accepts null, which the check below then drops.
				var mErrMsg = value as String?
				if (mErrMsg != null && mErrMsg.length > 0) {
					MyApplication.dialogStop()
					DialogInfo.showErrorDialog((target as QuestionViewSolutionFragment).act, mErrMsg)
				}
				Unit
			}

			1  -> {
				var mSuccessMsg = value as String?
				if (mSuccessMsg != null && mSuccessMsg.length > 0) {
					// dialogStop runs only once a message will actually be shown.
					MyApplication.dialogStop()
					DialogInfo.showSuccessDialog((target as QuestionViewSolutionFragment).act, mSuccessMsg)
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
