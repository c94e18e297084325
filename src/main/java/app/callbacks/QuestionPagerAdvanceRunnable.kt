package app.callbacks

import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

internal class QuestionPagerAdvanceRunnable(val owner: SaveAndUpdateStatusStep) : Runnable {
    override fun run() {
        // Moves one page forward only when shouldAdvance is set; the number adapter is refreshed
        // in either case.
        if (owner.shouldAdvance) {
            owner.outer.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setCurrentItem(
                    owner.outer.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).currentItem + 1)
        }
        owner.outer.questionNumberAdapter(owner.outer.selectedManagerTag)
    }
}
