/*
 * Builds the pager's tabs: a quiz fragment always, then a video fragment only when the video list
 * has items, storing each on the activity before handing the filled adapter to the pager.
 */
package app.callbacks

import com.garnetia.R
import com.garnetia.activities.SetUpWithViewPagerCallback
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment
import java.util.ArrayList

class AddFragmentsRunnable(
    val outer: SetUpWithViewPagerCallback,
    val videoList: ArrayList<*>
) : Runnable {
    override fun run() {
        val activity = outer.activity
        val adapter = outer.adapter
        activity.quizFragment = CurrentAffairsQuizFragment()
        adapter.addFragment(
            activity.quizFragment,
            activity.getString(R.string.current_affairs) + " " + activity.getString(R.string.quiz)
        )
        // An empty video list yields a single quiz tab, and no video fragment is created.
        if (videoList.size > 0) {
            activity.currentAffairsFragment = CurrentAffairsVideoFragment()
            adapter.addFragment(
                activity.currentAffairsFragment,
                activity.getString(R.string.videos)
            )
        }
        outer.viewPager.adapter = adapter
    }
}
