/*
 * Resets the question screen to a start position: question 0, a section chosen from the activity's
 * section list, and the section name in both header texts. It then rebuilds the questions and the
 * pager, and refreshes the number grid inside the setup callback. Any exception in the reset is
 * caught and logged, and any exception inside the callback is swallowed.
 */
package com.garnetia.activities

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R

class ResetQuestionsRunnable(private val activity:QuestionSectionRestrictionActivity):Runnable {
    override fun run() {
        try {
            activity.currentQuestionPosition = 0
            // A submitOn of 1 hides the submit button; any other value leaves its visibility
            // unchanged.
            if (activity.submitOn == 1) {
                activity.findViewById<AppCompatTextView>(R.id.submitMocktestButton).visibility =
                    View.GONE
            }

            // Select the first section whose time has not run out
            for (i in 0 until activity.arrayListSections.size) {
                if (activity.arrayListSections[i].sectionTimeElapsed != "00:00:00") {
                    activity.selectedSectionId = activity.arrayListSections[i].sectionId
                    activity.selectedSectionPosition = i
                    break
                }
            }


            // With section times "00:00:00" and "00:05:00", position 1 is chosen. If no section
            // has time left, the earlier selectedSectionPosition is kept; an empty list makes this
            // index throw, and the outer catch logs it.
            val sectionInfo = activity.arrayListSections[activity.selectedSectionPosition]
            activity.selectedSectionId = sectionInfo.sectionId
            activity.findViewById<AppCompatTextView>(R.id.sectionsTextView).text =
                sectionInfo.name
            activity.findViewById<AppCompatTextView>(R.id.txtQuestionNumbersSection).text =
                sectionInfo.name
            // With only one section, the drawables on sectionsTextView are cleared and
            // sectionArrow is hidden.
            if (activity.arrayListSections.size == 1) {
                activity.findViewById<AppCompatTextView>(R.id.sectionsTextView)
                    .setCompoundDrawables(null, null, null, null)
                activity.findViewById<ImageView>(R.id.sectionArrow).visibility = View.GONE
            }

            // The serial number update and the grid refresh are passed as a callback to
            // setupQuestionsAndViewPager instead of running here directly.
            activity.setupQuestionsAndViewPager {
                try {
                    activity.updateSerialNumberAndMarkQuesVisited()
                    activity.questionNumberAdapter("GRID")
                } catch (e: Exception) {
                    // ignored
                }
            }

        } catch (e: Exception) {
            Log.d("ExcFound", "" + e)
        }

    }

}
