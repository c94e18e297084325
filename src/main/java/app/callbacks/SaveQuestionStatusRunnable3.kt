package app.callbacks

import com.garnetia.models.MockQuestionsModel

class SaveQuestionStatusRunnable3(val host: SetOnClicks91) : Runnable {
    /**
     * The item at currentQuestionPosition must be a MockQuestionsModel. It is saved as not marked.
     */
    override fun run() {
        // second parameter keeps its default value
        host.parent.activity.saveAndUpdateStatus(
            (host.parent.activity.arrayAllQuestions.get(host.parent.activity.currentQuestionPosition) as MockQuestionsModel).questionId, isMarked = false
        )
    }
}
