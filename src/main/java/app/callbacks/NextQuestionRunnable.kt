/*
 * Runs after a question action on the section-restricted quiz, moves the question pager forward
 * one page if asked, and then refreshes the question-number list.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

class NextQuestionRunnable(val outer: QuestionSectionRestrictionActivity, val moveToNext: Boolean) :Runnable{
    override fun run() {
        if (moveToNext) {
            // Moves the pager to its current item plus one.
            outer.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
                .currentItem = outer.findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
                .currentItem + 1
        }
        // Runs even when moveToNext is false, so the number list refreshes without moving.
        outer.questionNumberAdapter(outer.selectedManagerTag)
    }
}
