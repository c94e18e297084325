/*
 * Shows payment errors and warnings posted as LiveData values in dialogs on
 * PaymentSelectionActivity, with kind choosing the branch. Both branches stop the progress dialog
 * before anything else.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.PaymentSelectionActivity
import com.garnetia.dialogs.DialogInfo

// 'kind' selects which PaymentSelectionActivity message handler runs.
class PaymentSelectionObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				// This is a non-null cast, so a null value throws; an empty string still opens a
				// dialog.
				var mErrMsg = value as String
				MyApplication.dialogStop()
				DialogInfo.showErrorDialog((target as PaymentSelectionActivity), mErrMsg, (target as PaymentSelectionActivity).getString(R.string.error))
				Unit
			}

			1 -> {
				// Unlike kind 0, a null or empty warning shows nothing, though the progress dialog
				// is still stopped.
				var mWarningMsg = value as String?

				MyApplication.dialogStop()

				if (mWarningMsg != null && mWarningMsg.length > 0) {
					// Beyond kind 0's arguments, this call also passes null and the ok string.
					DialogInfo.showErrorDialog((target as PaymentSelectionActivity), mWarningMsg, (target as PaymentSelectionActivity).getString(R.string.error), null, (target as PaymentSelectionActivity).getString(R.string.ok))
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
