package app.callbacks

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.garnetia.MyApplication
import com.garnetia.activities.UpdatePasswordActivity
import com.garnetia.app.R.id as ViewIds

class ConfirmPassToggleListener(private val activity: UpdatePasswordActivity) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        activity.confirmPassVisible = !activity.confirmPassVisible
        // Toggles whether the confirm-password field shows its text. It flips the activity's flag
        // first, then passes the new value, the eye icon and the field to the shared toggle
        // helper, which is why the order matters.
        MyApplication.setPasswordToggle((
                activity.findViewById<ImageView>(ViewIds.imgConfirmPasswordEye)),
                (activity.findViewById<AppCompatEditText>(ViewIds.etConfirmPassword)),
                activity.confirmPassVisible)
    }
}
