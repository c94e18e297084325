package app.callbacks

import com.garnetia.models.MockQuestionsModel

class SaveQuestionStatusRunnable(val outer: OnClickCallback) : Runnable {
    override fun run() {
        val activity = outer.parent.activity
        // The question at currentQuestionPosition is saved. A null questionId throws at !!.
        val scheduleId =
            (activity.arrayListSectionQuestions[outer.parent.activity.currentQuestionPosition] as MockQuestionsModel).questionId
        activity.saveAndUpdateStatus(scheduleId!!, null, false)
    }
}
