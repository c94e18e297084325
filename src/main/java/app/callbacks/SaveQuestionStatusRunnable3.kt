/*
 * Saves the status of the question at the host's current position by calling saveAndUpdateStatus
 * with saveInDb = false. currentQuestionPosition must be a valid index into arrayAllQuestions.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity

class SaveQuestionStatusRunnable3(val host: QuestionSectionRestrictionActivity) : Runnable {
    override fun run() {
        // second parameter keeps its default value
        host.saveAndUpdateStatus(
            host.arrayAllQuestions.get(host.currentQuestionPosition).questionId, saveInDb = false
        )
    }
}
