package app.callbacks

import com.garnetia.activities.QuestionActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

/** Moves to the next question when asked, then refreshes the question number list. */
class QuestionPageAdvancer(private val activity: QuestionActivity, private val showNext: Boolean) : Runnable {
    override fun run() {
        // Moves one page forward only when showNext is set. The number list is refreshed either
        // way.
        if (showNext) activity.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
            .setCurrentItem(activity.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).currentItem + 1)
        activity.questionNumberAdapter(activity.selectedManagerTag)
    }
}
