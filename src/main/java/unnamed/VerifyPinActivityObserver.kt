/*
 * Handles two String LiveData values for VerifyPinActivity by branch number. Branch 0 stops the
 * loading dialog and shows non-empty error text under the oops title. Branch 1 shows non-empty
 * text as a short toast and then finishes the activity. Any branch other than 0 or 1 throws
 * NullPointerException.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.VerifyPinActivity
import com.garnetia.dialogs.DialogInfo

class VerifyPinActivityObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    MyApplication.dialogStop()
                    DialogInfo.showErrorDialog(
                        host as VerifyPinActivity,
                        error1,
                        host.getString(R.string.oops)
                    )
                }
            }
            1 -> {
                // This cast is to a non-null String, so a null value throws here instead of being
                // ignored as in branch 0.
                val it = it as String
                if (it.isNotEmpty()) {
                    Toast.makeText(host as VerifyPinActivity, it, Toast.LENGTH_SHORT).show()
                    host.finish()
                }
            }
            else -> throw NullPointerException()
        }
    }

}
