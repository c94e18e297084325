/*
 * Handles an observed login result in a fixed order. It logs the result, clears the guest flag,
 * stores the model (possibly null) in the shared reference, and then has the activity refresh its
 * login info, which reads the new value.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.models.UserModel
import com.garnetia.utils.MyConfigManager
import kotlin.jvm.internal.Ref

class UserModelObserver<T>(
    private val activity: LoginRegisterActivity,
    private val userRef: Ref.ObjectRef<UserModel?>
) : Observer<T> {
    override fun onChanged(value: T) {
        val userModel: UserModel? = value as UserModel?
        Log.d("LoginFlow_UserModel", "$userModel")
        MyConfigManager.setGuestUser(false)
        userRef.element = userModel
        activity.updateLoginInfo()
    }
}
