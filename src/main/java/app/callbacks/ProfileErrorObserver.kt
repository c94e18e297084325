/*
 * Observes profile errors and shows each non-empty message in an error dialog after stopping the
 * loading dialog.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.ProfileActivity
import com.garnetia.dialogs.DialogInfo

class ProfileErrorObserver<T>(val activity: ProfileActivity) :Observer<Any?>{
    override fun onChanged(t: Any?) {
        // Null or empty values are ignored, so the loading dialog is not stopped for them.
        val error = t as String?
        if (!error.isNullOrEmpty()) {
            MyApplication.dialogStop()
            DialogInfo.showErrorDialog(
                activity,
                error,
                activity.getString(R.string.error),
                null,
                activity.getString(R.string.ok)
            )
        }
    }
}
