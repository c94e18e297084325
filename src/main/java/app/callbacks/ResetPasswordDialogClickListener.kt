/*
 * On click, closes the info dialog; after a plain password update it only finishes the activity,
 * while after a reset it finishes the affinity's activities and opens login.
 */
package app.callbacks

import android.view.View
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.Navigations

internal class ResetPasswordDialogClickListener(val owner: UpdatePasswordObserver<*>) : View.OnClickListener{
    override fun onClick(v: View?) {
        DialogInfo.dismissDialog()
        if (!owner.activity.resetPassword) {
            owner.activity.finish()
        } else {
            owner.activity.finishAffinity()
            Navigations.goToLogin(owner.activity, true)
        }
    }
}
