/*
 * Click handler for pausing: it saves the question time and cancels the timers on the calling
 * thread, then hands the database writes to PauseDbTask in the background.
 */
package com.garnetia.activities

import android.view.View
import org.jetbrains.anko.doAsync

class PauseConfirmListener(val activity: QuestionSectionRestrictionActivity) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {

        activity.saveQuestionTime()

        activity.countDownTimerGlobal.cancel()

        activity.countDownTimerSectional?.cancel()

        activity.doAsync(exceptionHandler = null, task = PauseDbTask(this))
    }

}
