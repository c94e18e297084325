/*
 * Runs as an Anko background task that makes the given section the selected one and then posts
 * SectionUpdateRunnable2 to the UI thread.
 */
package com.garnetia.activities

import app.callbacks.SectionUpdateRunnable2
import com.garnetia.models.SectionOverFlowModel
import org.jetbrains.anko.AnkoAsyncContext

class UpdateSectionAsPerQuesAction(
    val activity: QuestionSectionWiseActivity,
    val section: SectionOverFlowModel, val flag: Boolean
) :
    Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {
    override fun invoke(context: AnkoAsyncContext<QuestionSectionWiseActivity>) {
        // The old selection has to be copied before it is overwritten, or
        // previousSelectedSectionID would hold the new id.
        activity.previousSelectedSectionID = activity.selectedSectionId
        activity.selectedSectionId = section.sectionId
        activity.selectedSectionIdForDialog = section.sectionId

       activity.runOnUiThread(SectionUpdateRunnable2(this))

    }
}
