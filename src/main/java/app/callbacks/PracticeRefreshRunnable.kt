/*
 * Refreshes the practice test's question-number list and, when asked, moves the question pager
 * forward one page after half a second.
 */
package app.callbacks

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.garnetia.activities.PracticeTestActivity
import com.garnetia.app.R.id as ViewIds

class PracticeRefreshRunnable(private val act: PracticeTestActivity, private val shouldAdvance: Boolean):Runnable {

    override fun run() {

        // The page change is posted 500 ms later on a handler bound to the current thread's
        // looper, so the adapter refresh below always runs before it.
        Handler().postDelayed({
            if (shouldAdvance) {
                if (act.findViewById<ViewPager>(ViewIds.viewPagerPractice).currentItem
                    <= (act.arrayListQuestions.size - 1)
                ) {
                    (act.findViewById<ViewPager>(ViewIds.viewPagerPractice)).currentItem =
                        (act.findViewById<ViewPager>(ViewIds.viewPagerPractice)).currentItem + 1
                }
            }
        }, 500)

        act.questionNumberAdapter.notifyDataSetChanged()
    }
}
