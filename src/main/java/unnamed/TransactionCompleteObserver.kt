/*
 * Handles transaction outcome values for TransactionCompleteActivity, with kind choosing one of
 * five branches. Kinds 0, 2 and 4 end in showTransactionFailedDialog, and only kind 0 passes false
 * as its second argument. Kind 1 shows a warning dialog. Kind 3 flags course details for refresh
 * and passes Paytm statuses back to the activity.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.TransactionCompleteActivity
import com.garnetia.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.RefreshFlags

// 'kind' selects which TransactionCompleteActivity handler runs.
class TransactionCompleteObserver<T> (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				var errMsg = value as String?

				MyApplication.dialogStop()
				// An empty message is replaced by the generic some_error_occurred text before
				// display.
				if (errMsg == "") {
					errMsg = (target as TransactionCompleteActivity).getString(R.string.some_error_occurred)
				}
				(target as TransactionCompleteActivity).showTransactionFailedDialog(errMsg!!, false)

				Unit
			}

			1 -> {
				// Null or empty warnings are ignored, and this branch never calls dialogStop.
				var mWarningMsg = value as String?

				if (mWarningMsg != null && mWarningMsg.length > 0) {
					DialogInfo.showErrorDialog((target as TransactionCompleteActivity), mWarningMsg, (target as TransactionCompleteActivity).getString(R.string.error), null, (target as TransactionCompleteActivity).getString(R.string.ok))
				}
				Unit
			}

			2 -> {
				// The message is shown as it is, with no empty-string fallback and no dialogStop.
				var mErrMsg = value as String

				(target as TransactionCompleteActivity).showTransactionFailedDialog(mErrMsg, true)
				Unit
			}

			3 -> {
				var status = value as String

				// The flag is set for every status, before the gateway is checked.
				RefreshFlags.isCourseDetailsRefreshRequired = true

				// Only the paytm gateway reacts: TXN_FAILURE gives setValuesForPaytm(false, false)
				// and PENDING gives (false, true). Any other status, or any other gateway, changes
				// nothing beyond the refresh flag.
				if (status.length > 0 && (target as TransactionCompleteActivity).selectedGateway == "paytm" && status == "TXN_FAILURE") {
					(target as TransactionCompleteActivity).setValuesForPaytm(false, false)
				} else if (status.length > 0 && (target as TransactionCompleteActivity).selectedGateway == "paytm" && status == "PENDING") {
					(target as TransactionCompleteActivity).setValuesForPaytm(false, true)
				}
				Unit
			}

			4 -> {
				// This mirrors kind 0 but uses a non-null cast and passes true as the second
				// argument.
				var errMsg = value as String

				MyApplication.dialogStop()
				if (errMsg == "") {
					errMsg = (target as TransactionCompleteActivity).getString(R.string.some_error_occurred)
				}
				(target as TransactionCompleteActivity).showTransactionFailedDialog(errMsg, true)

				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
