/*
 * Shows each emitted profile error string in an error dialog with an OK button; a null value
 * throws at the !! before any dialog appears.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.R
import com.garnetia.activities.ProfileActivity
import com.garnetia.dialogs.DialogInfo

//region PROFILE
class ProfileErrorObserver2(val activity: ProfileActivity):
    Observer<Any> {
    override fun onChanged(o: Any?) {
        DialogInfo.showErrorDialog(
            activity, (o as String?)!!,
            activity.getString(R.string.error), null, activity.getString(R.string.ok)
        )
    }
}
//endregion
