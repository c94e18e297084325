/*
 * Same toggle as for the new password, but for the old-password field with its own flag, so the
 * two fields switch independently.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.garnetia.MyApplication
import com.garnetia.activities.UpdatePasswordActivity
import com.garnetia.app.R

class OldPasswordToggleListener(val activity: UpdatePasswordActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag is flipped before the call so the icon and field follow the new state.
        activity.oldPassVisible = !activity.oldPassVisible
        MyApplication.setPasswordToggle(
            activity.findViewById<ImageView>(R.id.imgOldPasswordEye),
            activity.findViewById<AppCompatEditText>(R.id.etOldPassword),
            activity.oldPassVisible
        )
    }
}
