/*
 * Blanks the selected fragment's timer display to 00:00 when invoked as a function.
 */
package com.garnetia.activities

class ResetTimerTextAction(private val timerTask: StartQuestionTimerAction) : (com.garnetia.activities.QuestionSectionWiseActivity) -> Unit{
    override fun invoke(update: QuestionSectionWiseActivity) {
        // Nothing happens while no fragment is selected.
        if (timerTask.activity.currentSelectedFragment != null) {
            timerTask.activity.currentSelectedFragment?.setTimerText("00:00")
        }
    }
}
