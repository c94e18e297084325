/*
 * Turns non-empty messages posted to the observer into error or success dialogs on
 * QuestionsFragment's act, after stopping the progress dialog. Null or empty values show nothing
 * and leave the progress dialog as it is.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionsFragment

// 'kind' selects the error (0) or success (1) message handler of QuestionsFragment.
class QuestionsFragmentObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				// A null value is allowed here, while a non-String value fails the cast.
				var mErrMsg = value as String?
				if (mErrMsg != null && mErrMsg.length > 0) {
					MyApplication.dialogStop()
					DialogInfo.showErrorDialog((target as QuestionsFragment).act, mErrMsg)
				}
				Unit
			}

			1 -> {
				var mSuccessMsg = value as String?
				if (mSuccessMsg != null && mSuccessMsg.length > 0) {
					MyApplication.dialogStop()
					DialogInfo.showSuccessDialog((target as QuestionsFragment).act, mSuccessMsg)
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
