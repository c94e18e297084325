/*
 * Saves the status of the question at the current position, passing its questionId as scheduleId
 * along with null and false.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity

class SaveQuestionStatusRunnable(val host: QuestionSectionRestrictionActivity) : Runnable {
    override fun run() {
        val activity = host
        val scheduleId =
            activity.arrayListSectionQuestions[host.currentQuestionPosition].questionId
        // A null id throws here.
        activity.saveAndUpdateStatus(scheduleId!!, null, false)
    }
}
