/*
 * Builds a share message for the practice screen. It hands the message, the practice-status layout
 * and the share text view to MyApplication.shareScreenShot.
 */
package app.fragments.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.fragments.PracticeFragment

class PracticeSharePlaystoreClickListener(
    private val fragment: PracticeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The message is the first string, then a newline and a space, then the second string, a
        // space, and the store link. The app's package name follows the link directly with no
        // separator.
        val shareBody = (
                fragment.getString(R.string.practice_question_daily_for_free)
                        + "\n " +
                        fragment.getString(R.string.get_app_now)
                        + " " +
                        MyApplication.playstoreLink
                        + MyApplication.getAppPackageName(fragment.requireActivity())
                )

        // requireView and requireActivity throw IllegalStateException when the fragment has no
        // view or is not attached, so taps must arrive while the fragment is shown.
        val linPracticeStatus = fragment.requireView().findViewById<ConstraintLayout>(
            com.garnetia.app.R.id.linPracticeStatus
        )
        val txtPracticeShare = fragment.requireView().findViewById<AppCompatTextView>(
            com.garnetia.app.R.id.txtPracticeShare
        )
        MyApplication.shareScreenShot(
            fragment.requireActivity(),
            linPracticeStatus,
            shareBody,
            null,
            txtPracticeShare,
            false
        )
    }
}
