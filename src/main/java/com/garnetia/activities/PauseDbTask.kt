/*
 * Background step of the pause chain: it stores the paper's elapsed time and a paused flag of 1
 * for paperId, then asks the activity to build the pause JSON, passing a PauseJsonCallback to
 * receive it.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class PauseDbTask(val dialogOuter: PauseConfirmListener):
    Function1<AnkoAsyncContext<QuestionSectionRestrictionActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        MyDB.getDb(dialogOuter.activity.applicationContext)
            ?.packagesDao()?.savePaperTimeElapsed(dialogOuter.activity.paperTimeElapsed, dialogOuter.activity.paperId)


        MyDB.getDb(dialogOuter.activity.applicationContext)?.packagesDao()?.saveIsPaused(
            dialogOuter.activity.paperId, 1)

        dialogOuter.activity.createJsonForPause(PauseJsonCallback(this))


    }
}
