package app.ui.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.ProfileActivity
import com.garnetia.dialogs.DialogInfo

/** The number can't be used (check-mobile-number refused it): shows the server's message. */
class MobileNumberNotExistsObserver(val activity: ProfileActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        if (message.isNullOrEmpty()) return
        MyApplication.dialogStop()
        DialogInfo.showErrorDialog(activity, message, activity.getString(R.string.error), null, activity.getString(R.string.ok))
    }
}
