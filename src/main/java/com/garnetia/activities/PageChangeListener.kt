/*
 * Handles page changes in the question ViewPager. onPageSelected first clears isQuestionTimeStart
 * and records currentpos. On a background thread it saves the timer of the page being left, which
 * is skipped in solution mode. It then switches currentQuestionIndex, the current fragment, the
 * timer, the serial number, the visited mark and the section on the UI thread. isQuestionTimeStart
 * becomes true again only after that whole switch.
 */
package com.garnetia.activities

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.app.R
import com.garnetia.fragments.QuestionSectionWiseFragment
import com.garnetia.utils.SwipeLockableViewPager
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PageChangeListener(private val activity: QuestionSectionWiseActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        Log.d("Testing", "onPageScrollStateChanged " + state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        //do nothing
    }

    override fun onPageSelected(m: Int) {
        Log.d("Testing","onPageSelected")
        // Cleared at once, before any async work, so the flag stays false until the UI block
        // finishes.
        activity.isQuestionTimeStart = false
        activity.currentpos = m
        // currentQuestionIndex changes only after saveQuestionTime returns, so anything that reads it during the
        // save sees the page being left.
        doAsync {
            if (!activity.isFromSolution)
                activity.saveQuestionTime()
            uiThread {
                activity.run {
                    currentQuestionIndex = m
                    val mCurrentSelectedFragment =
                        findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
                            .adapter as QuestionsViewPagerAdapter
                    // The fragment is taken from the pager's own adapter at the selected index.
                    currentSelectedFragment = mCurrentSelectedFragment.getItem(m) as QuestionSectionWiseFragment


                    if (!isFromSolution) {
                        // Resetting to 0 makes the new question's timer start from zero instead of
                        // carrying over the previous page's value.
                        lastTimeStop = 0
                        startQuestionTimer()
                    }

                    //Get current question
                    val mCurrentQuestion = arrayAllQuestions[currentQuestionIndex]

                    Log.d("CurSelectedQues", "$m: $mCurrentQuestion")
                    Log.d("CurSectionId", "${mCurrentQuestion.sectionId}")
                    Log.d("CurQuesId", "${mCurrentQuestion.questionId}")

                    updateSerialNumberAndMarkQuesVisited()
                    // On page 0 there is no earlier question, so previousSelectedSectionID keeps
                    // its old value.
                    if (currentQuestionIndex - 1 >= 0)
                        previousSelectedSectionID = arrayAllQuestions[currentQuestionIndex - 1].sectionId
                    setQuestionNumberinFragment(currentQuestionIndex)

                    // Needs at least one menu entry with the question's sectionId; with none, [0]
                    // throws.
                    val mFilterData = arrayListMenu.filter { it.sectionId == mCurrentQuestion.sectionId }[0]
                    updateSectionAsPerQues(mFilterData, false, true)

                    isQuestionTimeStart = true
                }
            }
        }
    }

}
