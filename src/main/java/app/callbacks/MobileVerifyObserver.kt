/*
 * Handles the result of a mobile verification request. It casts the value to Boolean and closes
 * the progress dialog. On success it opens PIN verification with the "MOBILE_VERIFICATION" mode.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.ProfileActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.Navigations

class MobileVerifyObserver<T>(val activity: ProfileActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val success = data as Boolean
        MyApplication.dialogStop()
        if (success)
            // The number is read from etMobileProfile when the result arrives, so any edits made
            // while waiting are what gets passed on.
            Navigations.goToVerifyPin(
                activity,
                "MOBILE_VERIFICATION",
                activity.findViewById<AppCompatEditText>(ViewIds.etMobileProfile).text.toString()
            )
    }
}
