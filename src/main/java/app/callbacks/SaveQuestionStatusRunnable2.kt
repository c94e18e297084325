package app.callbacks

import com.garnetia.activities.QuestionActivity
import com.garnetia.models.MockQuestionsModel

class SaveQuestionStatusRunnable2(private val owner: QuestionActivity): Runnable{
    override fun run() {
        with(owner) {
            // The element at curPos must be a MockQuestionsModel, or the cast throws.
            saveAndUpdateStatus((arrayAllQuestions[curPos] as MockQuestionsModel).questionId,null,false) }
    } }
