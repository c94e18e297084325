/*
 * Background task that unsaves a question. It looks up the question's favourite ID by question and
 * quiz test IDs, clears the local saved flag, and then hands that ID to a UI-thread runnable.
 */
package com.garnetia.activities

import app.callbacks.RemoveSavedRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import org.jetbrains.anko.AnkoAsyncContext

class QuizActivityRemoveSaved1(val activity: QuizActivity, val question: QuestionsModel) : (AnkoAsyncContext<*>) -> Unit {
   override fun invoke(receiver: AnkoAsyncContext<*>) {
      // Falls back to 0 when the database or its DAO is unavailable
      val favoriteId: Int = MyDB.getDb(this.activity)?.savedQuestionDao()?.getFavouriteIdByQuestionId(this.question.questionId, this.question.quizTestId) ?: 0
      // This call comes after the lookup, so the favourite ID is read before the saved flag is
      // cleared.
      MyDB.getDb(this.activity)?.savedQuestionDao()?.changeSaveStateLocal(false, this.question.questionId, this.question.quizTestId, this.question.quizId)
      this.activity.runOnUiThread(RemoveSavedRunnable(this, favoriteId))
   }
}
