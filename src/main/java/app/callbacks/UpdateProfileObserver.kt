package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import app.helpers.AppHelper
import com.garnetia.R
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.models.UpdateLoginModel
import com.garnetia.models.UserModel
import kotlin.jvm.internal.Ref

/**
 * The answer of update-login-info after a login: a user the server reports as not active is told
 * so and signed out; otherwise the login goes on as it is.
 */
class UpdateProfileObserver(
    private val activity: LoginRegisterActivity,
    private val userRef: Ref.ObjectRef<UserModel?>
) : Observer<UpdateLoginModel> {
    override fun onChanged(model: UpdateLoginModel?) {
        Log.d("LoginFlow_UpdateLogin", "$model for ${userRef.element?.mobileNumber}")
        if (model != null && model.status && !model.userStatus) {
            AppHelper.blockedUserAction(activity, R.string.blocked_text, R.string.blocked_msg)
        }
    }
}
