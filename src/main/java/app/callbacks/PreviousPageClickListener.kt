/*
 * On click, moves the quiz pager back one page. On the first page (index 0) nothing happens, so
 * the index never goes below zero.
 */
package app.callbacks

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garnetia.activities.QuizActivity
import com.garnetia.app.R.id as ViewIds

class PreviousPageClickListener(private val activity: QuizActivity):View.OnClickListener {
    override fun onClick(p0: View?) {
        if (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz).currentItem != 0) {
            (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)).currentItem =
                (activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)).currentItem - 1
        }
    }
}
