/*
 * Async task body that only logs the activity's quiz test and quiz IDs at error level, tagged
 * QuizActivity.
 */
package com.garnetia.activities

import android.util.Log
import org.jetbrains.anko.AnkoAsyncContext

class QuizActivityPopulateQuestionFromSolution1(val activity: QuizActivity) : (AnkoAsyncContext<*>) -> Unit {
   override fun invoke(receiver: AnkoAsyncContext<*>) {
      Log.e(QuizActivity::class.java.simpleName, "QuizTestID: " + this.activity.quizTestId + " QuizID: " + this.activity.quizId)
   }
}
