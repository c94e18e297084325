package app.callbacks

import com.garnetia.activities.SaveAndUpdateStatus1
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

/** Moves to the next question when asked, then refreshes the question number list. */
class QuestionPageAdvancer(private val state: SaveAndUpdateStatus1) : Runnable {
    override fun run() {
        // Moves one page forward only when showNext is set. The number list is refreshed either
        // way.
        if (state.showNext) state.activity.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
            .setCurrentItem(state.activity.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).currentItem + 1)
        state.activity.questionNumberAdapter(state.activity.selectedManagerTag)
    }
}
