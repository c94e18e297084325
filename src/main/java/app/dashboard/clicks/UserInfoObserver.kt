/*
 * Updates notification badges from each emitted UserInfo. The total count drives the activity's
 * dot and counter, and each per-section count drives one badge on the fragment binding. A null
 * value changes nothing.
 */
package app.dashboard.clicks

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.data.UserInfo

class UserInfoObserver<T>(private val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        (t as UserInfo?)?.let{ userInfo ->
            fragment.homeActivity.dotView?.isVisible = userInfo.totalNotification > 0

            fragment.homeActivity.notificationCountTv?.text = userInfo.totalNotification.toString()
            // A badge is shown only for a count above zero, yet its text below is written
            // regardless. So a count of 0 leaves a hidden badge reading 0.
            fragment.binding.liveTestNotTv.visibility = if (userInfo.liveTestNotification > 0) View.VISIBLE else View.GONE
            fragment.binding.caNotTv.visibility = if (userInfo.currentAffairsNotification > 0) View.VISIBLE else View.GONE
            fragment.binding.quizNotTv.visibility = if (userInfo.quizzesNotification > 0) View.VISIBLE else View.GONE
            fragment.binding.videosNotTv.visibility = if (userInfo.videosNotification > 0) View.VISIBLE else View.GONE
            fragment.binding.jobsNotTv.visibility = if (userInfo.jobsNotification > 0) View.VISIBLE else View.GONE

            fragment.binding.liveTestNotTv.text = userInfo.liveTestNotification.toString()
            fragment.binding.caNotTv.text = userInfo.currentAffairsNotification.toString()
            fragment.binding.quizNotTv.text = userInfo.quizzesNotification.toString()
            fragment.binding.videosNotTv.text = userInfo.videosNotification.toString()
            fragment.binding.jobsNotTv.text = userInfo.jobsNotification.toString()
        }
    }
}
