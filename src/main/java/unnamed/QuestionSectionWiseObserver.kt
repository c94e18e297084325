/*
 * Turns each non-empty message posted to the observer into a dialog built on
 * QuestionSectionWiseFragment's act. A null or empty message is ignored and leaves the progress
 * dialog running. The fragment's act must be usable whenever a message arrives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionSectionWiseFragment

// 'kind' selects the error (0) or success (1) message handler of QuestionSectionWiseFragment.
class QuestionSectionWiseObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0  -> {
				// The nullable cast tolerates a null post, but a non-String value throws
				// ClassCastException.
				var mErrMsg = value as String?
				if (mErrMsg != null && mErrMsg.length > 0) {
					// The progress dialog is stopped before the message dialog opens.
					MyApplication.dialogStop()
					DialogInfo.showErrorDialog((target as QuestionSectionWiseFragment).act, mErrMsg)
				}
				Unit
			}

			1  -> {
				var mSuccessMsg = value as String?
				if (mSuccessMsg != null && mSuccessMsg.length > 0) {
					MyApplication.dialogStop()
					DialogInfo.showSuccessDialog((target as QuestionSectionWiseFragment).act, mSuccessMsg)
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
