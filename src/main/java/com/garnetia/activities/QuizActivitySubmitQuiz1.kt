/*
 * Forwards a JSON object to the view model's submitQuiz, together with the activity and its
 * compositeDisposable.
 */
package com.garnetia.activities

import org.json.JSONObject

class QuizActivitySubmitQuiz1(val activity: QuizActivity) : (JSONObject) -> Unit {
   override fun invoke(jsonObject: JSONObject) {
      this.activity.quizViewModel.submitQuiz(this.activity, jsonObject, this.activity.compositeDisposable)
   }
}
