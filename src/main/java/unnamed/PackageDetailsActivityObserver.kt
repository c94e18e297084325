/*
 * Routes five LiveData results to PackageDetailsActivity by branch number, casting the held host
 * to that activity. Branch 1 receives a status string, shows or hides the buy-package layout,
 * flags the my-courses list for refresh and reloads the package details. The other branches show
 * error dialogs. They differ in whether they stop the loading dialog and whether they skip empty
 * text. Any other branch throws NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.RefreshFlags

class PackageDetailsActivityObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val error1 = it as String?
                MyApplication.dialogStop()
                // The loading dialog is stopped before this check, so null or empty text just ends
                // the handler.
                if (error1 != null && error1.isNotEmpty()) {
                    DialogInfo.showErrorDialog(
                        host as PackageDetailsActivity,
                        error1,
                        host.getString(R.string.error),
                        null,
                        host.getString(R.string.ok)
                    )
                }
            }
            1 -> {
                val it = it as String
                // The refresh flag is set for every status, not only for an active one.
                RefreshFlags.isMyCoursesRefreshRequired = true
                // Example: "EXPIRED" or "NOT PURCHASED" shows the buy layout, and "ACTIVE" hides
                // it and sets transactionCount to 1. Any other string changes neither before the
                // reload.
                if (it.equals("EXPIRED") || it.equals("NOT PURCHASED")) {
                    (host as PackageDetailsActivity).findViewById<LinearLayout>(com.garnetia.app.R.id.relBuyPackage).visibility = View.VISIBLE
                } else if (it.equals("ACTIVE")) {
                    (host as PackageDetailsActivity).findViewById<LinearLayout>(com.garnetia.app.R.id.relBuyPackage).visibility = View.GONE
                    host.transactionCount = 1
                }
                (host as PackageDetailsActivity).loadPackageDetails()
            }
            // Shows any string, including an empty one, and leaves the loading dialog running.
            2 -> {
                val error1 = it as String
                DialogInfo.showErrorDialog(
                    host as PackageDetailsActivity,
                    error1,
                    host.getString(R.string.error),
                    null,
                    host.getString(R.string.ok)
                )
            }
            // Same as branch 2, but it stops the loading dialog first.
            3 -> {
                val error1 = it as String
                MyApplication.dialogStop()
                DialogInfo.showErrorDialog(
                    host as PackageDetailsActivity,
                    error1,
                    host.getString(R.string.error),
                    null,
                    host.getString(R.string.ok)
                )
            }
            4 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    // Here the loading dialog is stopped only when there is text to show, and the
                    // shorter showErrorDialog call passes no button labels.
                    MyApplication.dialogStop()
                    DialogInfo.showErrorDialog(
                        host as PackageDetailsActivity,
                        error1,
                        host.getString(R.string.error)
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }

}
