package app.callbacks

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.garnetia.activities.SaveAndUpdateStatusTask
import com.garnetia.app.R.id as ViewIds

class PracticeRefreshRunnable(private val task: SaveAndUpdateStatusTask):Runnable {

    override fun run() {

        // The page advance waits 500 ms, while the question-number refresh below runs at once.
        Handler().postDelayed({
            // The position is read after the delay, so the check uses wherever the pager is at
            // that moment.
            if (task.shouldAdvance) {
                if (task.act.findViewById<ViewPager>(ViewIds.viewPagerPractice).currentItem
                    <= (task.act.arrayListQuestions.size - 1)
                ) {
                    (task.act.findViewById<ViewPager>(ViewIds.viewPagerPractice)).currentItem =
                        (task.act.findViewById<ViewPager>(ViewIds.viewPagerPractice)).currentItem + 1
                }
            }
        }, 500)

        task.act.questionNumberAdapter.notifyDataSetChanged()
    }
}
