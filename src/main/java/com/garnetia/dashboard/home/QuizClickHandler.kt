/*
 * Routes a tapped quiz by its quizState string. A not-started quiz begins through the fragment's
 * startQuiz, and a paused one goes to resumeQuiz. A finished quiz has its stored solution checked
 * on a background thread, then QuizAnalysisRunnable runs on the UI thread. Any other state does
 * nothing.
 */
package com.garnetia.dashboard.home

import android.util.Log
import app.dashboard.clicks.LatestQuizzesObserver
import app.dashboard.clicks.QuizAnalysisRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.QuizModel
import org.jetbrains.anko.doAsync

class QuizClickHandler(
    private val owner: LatestQuizzesObserver<*>,
    quizzes: List<*>
) : (QuizModel) -> Unit {

    override fun invoke(quizModel: QuizModel) {

        Log.d(
                "QUIZIDCHECK",
                "QUIZLIST  QuizId : ${quizModel.quizId}\nQUIZState : ${quizModel.quizState}"
        )

        when (quizModel.quizState) {
            "quiz_state_not_start" -> {
                owner.fragment.startQuiz(quizModel.quizSlug)
            }
            "quiz_state_paused" -> {
                owner.fragment.resumeQuiz(quizModel)
            }
            "quiz_state_finished" -> {
                // Shows the quiz result directly

                owner.fragment.doAsync {
                    // Solution lookup by quizTestId runs off the main thread. Without a stored
                    // solution the analysis is loaded online.
                    val quizSolutionExists =
                            MyDB.getDb(owner.fragment.homeActivity)?.quizDao()?.run {
                                // If getDb or quizDao is null, quizSolutionExists is null, and
                                // QuizAnalysisRunnable receives that null.
                                checkIfQuizSolutionExists(quizModel.quizTestId)
                            }
                    // The result is posted back to the UI thread because this block runs on
                    // doAsync's background thread.
                    owner.fragment.homeActivity.runOnUiThread(QuizAnalysisRunnable(owner.fragment, quizModel, quizSolutionExists))
                }
            }


        }

    }
}
