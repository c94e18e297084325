/*
 * Handles a login result after marking the user as not a guest. If both status and userStatus are
 * true and the user has a non-blank email or mobile number, it stops the progress dialog and
 * fetches saved categories when an access token is stored. If either flag is false, it shows an
 * error dialog whose OK button stops the progress dialog.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.UpdateLoginModel
import com.garnetia.models.UserModel
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.SharePref
import kotlin.jvm.internal.Ref

class LoginResultObserver<T>(val activity: LoginRegisterActivity, private val userRef: Ref.ObjectRef<UserModel?>): Observer<Any?>{
    override fun onChanged(t: Any?) {
        val model = t as UpdateLoginModel
        MyConfigManager.setGuestUser(false)
        if (model.status){
            if (model.userStatus){
                // When the user is null or both fields are blank, this observer does nothing
                // further and does not stop the dialog.
                if ((userRef.element?.email?.trim()?.length ?: 0)>0 || (userRef.element?.mobileNumber?.trim()?.length ?: 0)>0) {
                    MyApplication.dialogStop()
                    if (SharePref.getSharePreferenceStringValue("access_token").isNotEmpty())
                        activity.getSavedcategories()
                }
            }else{
                DialogInfo.showErrorDialog(activity, model.message, activity.getString(R.string.error),View.OnClickListener {
                    MyApplication.dialogStop()},activity.getString(R.string.ok))
            }
        }else{
            DialogInfo.showErrorDialog(activity, model.message, activity.getString(R.string.error),View.OnClickListener {
                    MyApplication.dialogStop()},activity.getString(R.string.ok))
        }
    }
}
