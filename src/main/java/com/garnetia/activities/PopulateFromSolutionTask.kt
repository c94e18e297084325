/*
 * Background task that fetches the submitted data stored for the activity's quiz test id and quiz
 * id. If at least one row comes back, the first row goes to the activity's populateQuestions. Any
 * further rows are ignored.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.database.MyDB
import com.garnetia.models.QuizSubmitModel
import app.helpers.AppHelper
import org.jetbrains.anko.AnkoAsyncContext

class PopulateFromSolutionTask (val activity: QuizActivity) : (AnkoAsyncContext<QuizActivity>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {

        // Logs both ids so a failed lookup can be matched to the keys that were used.
        Log.d("QuizIdsReceived__" , "QuizTestID: ${activity.quizTestId} QuizID: ${activity.quizId}"  )
        val quizSubmitModelArray =
            MyDB.getDb(activity)?.quizDao()
                ?.getQuizSubmittedData(activity.quizTestId, activity.quizId) as ArrayList<QuizSubmitModel>

        Log.d("QuizSubmitModelArray" , AppHelper.newBuilderWithString("").append(quizSubmitModelArray.size).toString())

        // An empty result leaves the activity's questions untouched.
        if (quizSubmitModelArray.size > 0) {

            val quizSubmitModel = quizSubmitModelArray[0]
            Log.d("QuizSubmitModel" , AppHelper.newBuilderWithString("").append(quizSubmitModel.questionJson).toString())
            activity.populateQuestions(quizSubmitModel)

        }

    }

}
