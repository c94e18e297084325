package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.models.MockQuestionsModel

class SaveQuestionStatusRunnable(val host: QuestionSectionRestrictionActivity) : Runnable {
    override fun run() {
        val activity = host
        // The question at currentQuestionPosition is saved. A null questionId throws at !!.
        val scheduleId =
            (activity.arrayListSectionQuestions[host.currentQuestionPosition] as MockQuestionsModel).questionId
        activity.saveAndUpdateStatus(scheduleId!!, null, false)
    }
}
