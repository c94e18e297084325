/*
 * Stores the received UserModel as the home activity's userModelNew, then asks the drawer fragment
 * to update the user profile.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.HomeActivity
import com.garnetia.models.UserModel

class UserProfileObserver<T>(private val activity: HomeActivity): Observer<Any?>{
    override fun onChanged(t: Any?) {
        val userUpdated = t as UserModel
        activity.userModelNew = userUpdated
        activity.drawerFragment.updateUserProfile()
    } }
