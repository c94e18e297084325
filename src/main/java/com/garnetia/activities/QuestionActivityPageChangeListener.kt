/*
 * Reacts to page changes in the question pager. For each selected page it saves question time,
 * unless in solution mode, then checks whether the new question's section still has time. If so,
 * it moves curPos, fetches the page's fragment, restarts the timer, updates serial numbers and
 * visited state, and re-selects the section after a second time check. If not, it moves the pager
 * to the first question of the first remaining section by order. isQuestionTimeStart is cleared
 * first and set true again at the end of either branch.
 */
package com.garnetia.activities

import android.util.Log
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.app.R
import com.garnetia.fragments.QuestionsFragment
import com.garnetia.utils.SwipeLockableViewPager

class QuestionActivityPageChangeListener(private val activity: QuestionActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.isQuestionTimeStart = false
        // currentpos changes at once, while curPos keeps the previous page until the time check
        // passes.
        activity.currentpos = position
        val currentQuestionsModel = activity.arrayAllQuestions[position]

        if (!activity.isFromSolution) {
            // This runs while curPos still points at the page being left.
            activity.saveQuestionTime()
        }

        activity.checkIfTimeOver(currentQuestionsModel.sectionId) { isTimeNotOver ->
            if (isTimeNotOver) {
                // curPos still holds the old page here; it is overwritten two lines below.
                val prevPos = activity.curPos
                val previousQuestionsModel = activity.arrayAllQuestions[prevPos]
                val newQuestionModel = activity.arrayAllQuestions[position]
                activity.curPos = position
                Log.d("LastTimeStopModel", "Last time stop: ${newQuestionModel.lastTimeStop}")
                // The cast assumes the pager's adapter is a QuestionsViewPagerAdapter and the item
                // is a QuestionsFragment; otherwise it throws ClassCastException.
                val mPager : SwipeLockableViewPager = activity.findViewById(R.id.questionsViewPager)
                val currentFragment = (mPager.adapter as QuestionsViewPagerAdapter)
                    .getItem(position) as QuestionsFragment
                activity.currentSelectedFragment = currentFragment

                if (!activity.isFromSolution) {
                    // Timer on
                    activity.startQuestionTimer()
                }

                // The previous section ID is recorded only when the new position is above 0, so
                // moving from page 3 to page 0 leaves it unchanged.
                if (activity.curPos > 0) {
                    activity.previousSelectedSectionID = activity.arrayAllQuestions[prevPos].sectionId
                }
                activity.updateSerialNumberAndMarkQuesVisited()
                Log.d("SECTIONTIMINGS_Pagec", "${activity.curPos}")
                activity.currentSelectedFragment?.changeQuestiontext(activity.arrayAllQuestions[position].serialNumber, activity.totalQuestions)

                // A second time check on the new question's section: only on success is the
                // matching menu entry selected and the question number adapter refreshed.
                activity.checkIfTimeOver(newQuestionModel.sectionId) { isTimeNotOver ->
                    Log.d("IsTimeNotOver", "PageChange => $isTimeNotOver")
                    if (isTimeNotOver) {
                        Log.d("CurPos", "onPageChange => ${activity.curPos}")
                        // overFlowModel[0] throws IndexOutOfBoundsException if no menu entry
                        // carries this section ID.
                        var overFlowModel = activity.arrayListMenu.filter { x ->
                            x.sectionId == newQuestionModel.sectionId
                        }
                        activity.selectSection(overFlowModel[0])
                        activity.questionNumberAdapter(activity.selectedManagerTag)
                    }
                }
                activity.isQuestionTimeStart = true
            } else {
                // Time over: jump to the first section, by order, that still has time left
                Toast.makeText(activity.applicationContext, "Time over for this section", Toast.LENGTH_SHORT).show()
                // Example: sections with order 2 and order 1 have elapsed times 00:05:00 and
                // 00:00:00. Only the order-2 section survives the filter, so the pager jumps to
                // its first question.
                var sectionsBySort = activity.arrayListSections.filter { sectionModel -> sectionModel.sectionTimeElapsed != "00:00:00" }.sortedBy { it.order }
                for (each in sectionsBySort) {
                    Log.d("Question_", "SectionInfo => ${each.sectionId} -> ${each.name} -> ${each.sectionTimeElapsed}")
                }
                if (!sectionsBySort.isEmpty()) {
                    var firstSection = sectionsBySort[0]
                    var firstSectionFirstIndex = activity.arrayAllQuestions.indexOfFirst {
                        it.sectionId == firstSection.sectionId
                    }
                    Log.d("Question_Index", "$firstSectionFirstIndex")
                    Log.d("Question_Section", "${activity.arrayAllQuestions.getOrNull(firstSectionFirstIndex)?.sectionId} -> ${firstSection.sectionId} -> ${firstSection.name}")
                    // indexOfFirst gives -1 when no question belongs to that section, and the
                    // pager then stays where it is.
                    if (firstSectionFirstIndex >= 0) {
                        val mPager : SwipeLockableViewPager = activity.findViewById(R.id.questionsViewPager)
                        // When the page changes, ViewPager calls onPageSelected again for the new
                        // page.
                        mPager.setCurrentItem(firstSectionFirstIndex)
                    }
                }
                activity.isQuestionTimeStart = true
            }
        }
    }
}
