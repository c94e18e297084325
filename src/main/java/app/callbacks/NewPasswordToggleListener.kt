/*
 * Flips the new-password visibility flag on each click and passes the new state, with its eye icon
 * and field, to MyApplication.setPasswordToggle.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.garnetia.MyApplication
import com.garnetia.activities.UpdatePasswordActivity
import com.garnetia.app.R

class NewPasswordToggleListener(val activity: UpdatePasswordActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Flipping first means the helper gets the state the user just asked for.
        activity.newPassVisible = !activity.newPassVisible
        MyApplication.setPasswordToggle(
            activity.findViewById<ImageView>(R.id.imgNewPasswordEye),
            activity.findViewById<AppCompatEditText>(R.id.etNewPassword),
            activity.newPassVisible
        )
    }
}
