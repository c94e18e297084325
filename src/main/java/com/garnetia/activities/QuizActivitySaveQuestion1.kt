/*
 * Background task that marks a question as saved in the local database, keyed by its question,
 * quiz test and quiz IDs, and then posts UI-thread work.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import org.jetbrains.anko.AnkoAsyncContext
import unnamed.QuizSaveQuestionRunnable

class QuizActivitySaveQuestion1(
   val activity: QuizActivity,
   val question: QuestionsModel,
   val secondQuestion: QuestionsModel
) : (AnkoAsyncContext<*>) -> Unit {
   override fun invoke(receiver: AnkoAsyncContext<*>) {
      MyDB.getDb(this.activity)?.savedQuestionDao()?.changeSaveStateLocal(true, this.question.questionId, this.question.quizTestId, this.question.quizId)
      // Two runnables are posted from the background thread with arguments 0 and 1, and they run
      // on the UI thread in that order.
      this.activity.runOnUiThread(QuizSaveQuestionRunnable(0, this))
      this.activity.runOnUiThread(QuizSaveQuestionRunnable(1, this))
   }


}
