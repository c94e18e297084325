/*
 * Reacts to a newly selected page in the questions ViewPager. The previous question's time is
 * saved off the main thread. Then, on the UI thread, the activity's position, current fragment,
 * question timer, serial number, question label and selected section are updated.
 * isQuestionTimeStart stays false from page selection until the background block ends. The scroll
 * callbacks do nothing.
 */
package com.garnetia.activities

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.app.R
import com.garnetia.fragments.QuestionSectionFragment
import com.garnetia.utils.SwipeLockableViewPager
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SectionPageChangeListener(private val activity: QuestionSectionRestrictionActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(p0: Int) {}

    override fun onPageSelected(position: Int) {
        activity.isQuestionTimeStart = false
        // currentpos is set at once, but currentQuestionPosition is set only later in the UI
        // block, so the two can differ for a short time.
        activity.currentpos = position
        doAsync {

            // In solution mode no question time is saved.
            if (!activity.isFromSolution) {
                activity.saveQuestionTime()
            }

            uiThread {
                activity.currentQuestionPosition = position

                Log.d("CurPos => ", "${activity.currentQuestionPosition}")
                Log.d("CurPos (Array) => ", "${activity.arrayListSectionQuestions.size}")

                try {
                    val question = activity.arrayListSectionQuestions[activity.currentQuestionPosition]



                    // The fragment comes from the pager adapter's getItem for the same position;
                    // any other fragment type makes the cast throw into the catch below.
                    activity.currentSelectedFragment =
                        (activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter)
                            .getItem(position) as QuestionSectionFragment


                    // lastTimeStop is cleared before startQuestionTimer, and only outside solution
                    // mode.
                    if (!activity.isFromSolution) {
                        activity.lastTimeStop = 0L

                        activity.startQuestionTimer()
                    }
                    // At position 3 this takes the sectionId of question 2; at position 0 the old
                    // previousSelectedSectionID is kept.
                    if (activity.currentQuestionPosition > 0) {
                        activity.previousSelectedSectionID =
                            activity.arrayListSectionQuestions[activity.currentQuestionPosition - 1].sectionId
                    }
                    activity.updateSerialNumberAndMarkQuesVisited()


                    activity.setQuestionNumberinFragment(activity.currentQuestionPosition)

                    // The first menu entry whose sectionId matches the question's is used; with no
                    // match, selectedSection[0] throws, and the catch below only logs it.
                    val selectedSection =
                        activity.arrayListMenu.filter { it.sectionId == question.sectionId }
                    activity.updateSelectedSection(selectedSection[0], false, true)


                } catch (e: Exception) {
                    Log.d("Exception__", "Exception Raised")
                }
            }

            // Set on the background thread right after the UI block is posted, so it can become
            // true before that block runs.
            activity.isQuestionTimeStart= true

        }


    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
    }

}
