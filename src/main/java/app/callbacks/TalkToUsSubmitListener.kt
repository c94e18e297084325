/*
 * A click listener that reads and trims the name and mobile fields, shows one error dialog for the
 * first rule that fails, and calls the activity's API only when both pass.
 */
package app.callbacks

import android.view.View
import com.garnetia.R
import com.garnetia.activities.TalkToUsActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.dialogs.DialogInfo
import com.google.android.material.textfield.TextInputEditText

/** Checks the name and mobile number before sending the talk to us request. */
class TalkToUsSubmitListener(private val activity: TalkToUsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val mobile = activity.findViewById<TextInputEditText>(ViewIds.phoneEt).text.toString().trim()
        val fullname = activity.findViewById<TextInputEditText>(ViewIds.nameEt).text.toString().trim()
        // Lengths only: after trimming, "ab" fails the name rule, and any ten or more characters
        // pass the mobile rule.
        if (fullname.length < 3) {
            DialogInfo.showErrorDialogForTalkToUs(activity, activity.getString(R.string.error_three_char))
        } else if (mobile.length < 10) {
            DialogInfo.showErrorDialogForTalkToUs(activity, activity.getString(R.string.error_mobile_length))
        } else {
            activity.callTalkToUsApi(fullname, mobile)
        }
    }
}
