package app.callbacks

import com.garnetia.activities.QuestionActivity

class SaveQuestionStatusRunnable2(private val owner: QuestionActivity): Runnable{
    override fun run() {
        with(owner) {
            // curPos must be a valid index into arrayAllQuestions.
            saveAndUpdateStatus(arrayAllQuestions[curPos].questionId,null,false) }
    } }
