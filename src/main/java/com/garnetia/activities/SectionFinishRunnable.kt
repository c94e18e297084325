/*
 * Ends a section when its countdown finishes: its questions join the completed list and, unless it
 * is the last, the position advances. Restricted sections then reset questions and reapply time
 * parameters; otherwise the menu entry at the position is selected.
 */
package com.garnetia.activities

import android.util.Log

/** @suppress */
internal class SectionFinishRunnable(val timer: SectionCountDownTimer) : Runnable {

    override fun run() {
        timer.activity.arrayListCompletedQuestion.addAll(timer.activity.arrayListSectionQuestions)
        // With 3 menu entries, position 1 becomes 2; at 2 nothing changes.
        if (timer.activity.selectedSectionPosition < timer.activity.arrayListMenu.size - 1) {
            timer.activity.arrayListSections[timer.activity.selectedSectionPosition].sectionTimeElapsed = "00:00:00"
            timer.activity.selectedSectionPosition += 1
        }
        if (timer.activity.sectionRestriction) {
            Log.d("SectionUpdatedTotal" , "" + (timer.activity.arrayListMenu.size - 1))
            Log.d("SectionUpdated=>" , "" + timer.activity.selectedSectionPosition)
            timer.activity.previousSelectedSectionID = timer.activity.selectedSectionId
            timer.activity.resetQuestions()
            timer.activity.sectionTimeParameters(SectionTimeParametersCallback.instance)
        } else {
            timer.activity.updateSelectedSection(timer.activity.arrayListMenu[timer.activity.selectedSectionPosition], true)
        }
    }
}
