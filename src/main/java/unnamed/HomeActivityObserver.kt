/*
 * Routes four LiveData results to HomeActivity by branch number, casting the held host to that
 * activity. Branches 0 and 3 show an error dialog with the value as its message. Branch 1 reloads
 * the practice fragment, and branch 2 shows a verification toast and fetches the profile again.
 * Any other branch throws NullPointerException.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.dialogs.DialogInfo

class HomeActivityObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val error1 = it as String?
                MyApplication.dialogStop()
                // The loading dialog has already been stopped, so null or empty error text only
                // ends the handler.
                if (error1 != null && error1.isNotEmpty()) {
                    DialogInfo.showErrorDialog(
                        host as HomeActivity,
                        error1,
                        host.getString(R.string.error),
                        null,
                        host.getString(R.string.ok)
                    )
                }
            }
            1 -> {
                val result = it as String
                // An empty result leaves the loading dialog running and skips the reload.
                if (result.isNotEmpty()) {
                    MyApplication.dialogStop()
                    (host as HomeActivity).reloadPracticeFragment()
                }
            }
            2 -> {
                val result = it as String
                if (result.isNotEmpty()) {
                    Toast.makeText(
                        host as HomeActivity,
                        host.getString(R.string.mobile_verify_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    host.getProfile()
                }
            }
            3 -> {
                // Unlike branch 0, this shows a dialog for any string, even an empty one, and does
                // not stop the loading dialog; a null value fails the cast.
                val error1 = it as String
                DialogInfo.showErrorDialog(
                    host as HomeActivity,
                    error1,
                    host.getString(R.string.error),
                    null,
                    host.getString(R.string.ok)
                )
            }
            else -> throw NullPointerException()
        }
    }

}
