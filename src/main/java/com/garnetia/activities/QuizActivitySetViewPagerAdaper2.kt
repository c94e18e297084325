package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import org.jetbrains.anko.AnkoAsyncContext

class QuizActivitySetViewPagerAdaper2(val activity: QuizActivity) : (AnkoAsyncContext<*>) -> Unit {
   override fun invoke(receiver: AnkoAsyncContext<*>) {
      // Skipped in solutions mode; otherwise arrayListQuestions must be non-empty, or index 0
      // throws.
      if (!this.activity.isFromSolutions) {
         // The first question counts as visited as soon as the pager is set up
         val question: QuestionsModel = this.activity.arrayListQuestions[0]
         MyDB.getDb(this.activity)?.quizDao()?.markQuizQuestionVisited(true, question.questionId, question.quizId)
         // Mirror the stored flag in memory.
         question.isVisited = true
      }
   }
}
