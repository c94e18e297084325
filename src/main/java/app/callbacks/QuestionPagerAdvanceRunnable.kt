/*
 * Optionally moves the question pager one page forward, then always refreshes the question-number
 * list for the activity's selected manager tag.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

internal class QuestionPagerAdvanceRunnable(val outer: QuestionSectionWiseActivity, val shouldAdvance: Boolean) : Runnable {
    override fun run() {
        if (shouldAdvance) {
            // Moves from the current item to the next one, e.g. item 3 becomes item 4.
            outer.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setCurrentItem(
                    outer.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).currentItem + 1)
        }
        outer.questionNumberAdapter(outer.selectedManagerTag)
    }
}
