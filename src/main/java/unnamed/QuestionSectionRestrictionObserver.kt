/*
 * Shows error and warning messages posted for QuestionSectionRestrictionActivity as error dialogs,
 * with kind choosing which. In both branches a null or empty message does nothing at all, not even
 * stopping the progress dialog.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.dialogs.DialogInfo

// 'kind' selects which QuestionSectionRestrictionActivity error handler runs.
class QuestionSectionRestrictionObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				var mErrMsg = value as String?
				if (mErrMsg != null && mErrMsg.length > 0) {
					MyApplication.dialogStop()
					// The error dialog gets only the activity and the message.
					DialogInfo.showErrorDialog((target as QuestionSectionRestrictionActivity), mErrMsg)
				}
				Unit
			}

			1 -> {
				var mWarningMsg = value as String?

				if (mWarningMsg != null && mWarningMsg.length > 0) {
					MyApplication.dialogStop()
					// This is the same as kind 0 except that the error string resource is also
					// passed.
					DialogInfo.showErrorDialog((target as QuestionSectionRestrictionActivity), mWarningMsg, target.getString(R.string.error))
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
