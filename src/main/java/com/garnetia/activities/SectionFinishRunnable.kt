package com.garnetia.activities

import android.util.Log
import com.garnetia.models.SectionModel

/** @suppress */
internal class SectionFinishRunnable(val outer: SectionFinishScope) : Runnable {

    /**
     * Every question of the current section is added to the completed list before any later step
     * changes the selected section.
     */
    override fun run() {
        outer.timer.activity.arrayListCompletedQuestion.addAll(outer.timer.activity.arrayListSectionQuestions)
        // The position only advances when this is not the last menu entry; on the last one its
        // elapsed time is kept and the position stays.
        if (outer.timer.activity.selectedSectionPosition < outer.timer.activity.arrayListMenu.size - 1) {
            (outer.timer.activity.arrayListSections[outer.timer.activity.selectedSectionPosition] as SectionModel).sectionTimeElapsed = "00:00:00"
            outer.timer.activity.selectedSectionPosition += 1
        }
        if (outer.timer.activity.sectionRestriction) {
            Log.d("SectionUpdatedTotal" , "" + (outer.timer.activity.arrayListMenu.size - 1))
            Log.d("SectionUpdated=>" , "" + outer.timer.activity.selectedSectionPosition)
            // Record the finished section's id before resetQuestions and the time-parameter reload
            // run.
            outer.timer.activity.previousSelectedSectionID = outer.timer.activity.selectedSectionId
            outer.timer.activity.resetQuestions()
            outer.timer.activity.sectionTimeParameters(SectionTimeParametersCallback.instance)
        } else {
            // Without a section restriction, the menu entry at the new position is selected, or
            // the same entry again if this was the last section.
            outer.timer.activity.updateSelectedSection(outer.timer.activity.arrayListMenu[outer.timer.activity.selectedSectionPosition], true)
        }
    }
}
