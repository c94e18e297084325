/*
 * Reacts to two Boolean LiveData values for ProfileActivity. Both read the trimmed text of the
 * mobile number field at the moment the update arrives. Branch 0 stops the loading dialog and,
 * when the value is true, opens PIN verification in MOBILE_VERIFICATION mode. Branch 1 requests an
 * OTP for that number when the value is true. A false value triggers nothing further, and any
 * other branch throws NullPointerException.
 */
package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.ProfileActivity
import com.garnetia.app.R
import com.garnetia.utils.Navigations

class ProfileActivityObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val it = it as Boolean
                MyApplication.dialogStop()
                if (it) {
                    Navigations.goToVerifyPin(
                        host as ProfileActivity,
                        "MOBILE_VERIFICATION",
                        host.findViewById<AppCompatEditText>(R.id.etMobileProfile).text.toString()
                            .trim()
                    )
                }
            }
            1 -> {
                val it = it as Boolean
                if (it) {
                    (host as ProfileActivity).requestOtp(
                        host.findViewById<AppCompatEditText>(R.id.etMobileProfile).text.toString()
                            .trim()
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }

}
