/*
 * Background task that loads the quiz's questions by quiz id and slug into the activity's shared
 * list. It reorders that list in place and then posts a QuizStartTask to the UI thread. For
 * example, questions (id 5, dir 0), (id 2, dir 3), (id 9, dir 1) and (id 1, dir 0) end up in the
 * order 9, 2, 1, 5.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import app.callbacks.QuizStartTask
import org.jetbrains.anko.AnkoAsyncContext

class QuestionListLoadTask (val activity: QuizActivity) : (AnkoAsyncContext<QuizActivity>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {

        activity.arrayListQuestions = MyDB.getDb(activity)?.quizDao()?.getQuizQuestionByQuizId(activity.quizId , activity.quizSlug) as ArrayList<QuestionsModel>

        // Questions with a direction come first, ordered by direction, then the rest ordered by question id
        val directionsArrayList = activity.arrayListQuestions.filter { it.directionId > 0}
            .sortedBy { it.directionId }

        // A question with a negative directionId matches neither filter, so it is left out of the
        // rebuilt list.
        val noDirectionsArrayList = activity.arrayListQuestions.filter { it.directionId == 0}
            .sortedBy {it.questionId}

        // Both filtered lists are new lists, so clearing the shared list does not empty them.
        activity.arrayListQuestions.clear()
        activity.arrayListQuestions.addAll(directionsArrayList)
        activity.arrayListQuestions.addAll(noDirectionsArrayList)

        // Started only after the reordering, so the start step sees the final order.
        activity.runOnUiThread(QuizStartTask(this))

    }

}
