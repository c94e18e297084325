/*
 * Unlike the other fragment observers here, this one reaches the activity through
 * requireActivity(). It therefore throws IllegalStateException if the fragment is detached when a
 * non-empty message arrives. Null or empty messages are skipped, and the progress dialog keeps
 * running.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.SavedQuestionDetailsFragment

// 'kind' selects the success (0) or error (1) message handler of SavedQuestionDetailsFragment.
class SavedQuestionDetailsObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				// The nullable cast accepts null, which the length check below then ignores.
				var mSuccessMsg = value as String?
				if (mSuccessMsg != null && mSuccessMsg.length > 0) {
					MyApplication.dialogStop()
					// The progress dialog is stopped first, and the success dialog is then built
					// on the attached activity.
					DialogInfo.showSuccessDialog((target as SavedQuestionDetailsFragment).requireActivity(), mSuccessMsg)
				}
				Unit
			}

			1 -> {
				var mErrMsg = value as String?
				if (mErrMsg != null && mErrMsg.length > 0) {
					MyApplication.dialogStop()
					DialogInfo.showErrorDialog((target as SavedQuestionDetailsFragment).requireActivity(), mErrMsg)
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
