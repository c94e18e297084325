/*
 * On click, advances the quiz pager by one page, stopping at the last page the activity's adapter
 * reports.
 */
package app.callbacks

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garnetia.activities.QuizActivity
import com.garnetia.app.R.id as ViewIds

class NextPageClickListener(private val activity: QuizActivity):View.OnClickListener {
    override fun onClick(p0: View?) {
        // With a count of 5, pages 0 to 3 advance and page 4 stays put. The pager is looked up by
        // id on each access.
        if (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz).currentItem
            < (activity.viewPagerAdapter.count - 1)) {
            (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)).currentItem =
                (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)).currentItem + 1
        }
    }
}
