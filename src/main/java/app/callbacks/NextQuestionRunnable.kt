package app.callbacks

import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

class NextQuestionRunnable(val owner: SaveAndUpdateStatusTask) :Runnable{
    override fun run() {
        // Advances exactly one page, and only when moveToNext is set.
        if (owner.moveToNext) {
            owner.outer.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
                .currentItem = owner.outer.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
                .currentItem + 1
        }
        // The number adapter is refreshed whether or not the page moved.
        owner.outer.questionNumberAdapter(owner.outer.selectedManagerTag)
    }
}
