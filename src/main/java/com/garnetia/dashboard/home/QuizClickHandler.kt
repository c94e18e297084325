package com.garnetia.dashboard.home

import android.util.Log
import app.dashboard.clicks.LatestQuizzesObserver
import com.garnetia.database.MyDB
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations
import org.jetbrains.anko.doAsync

/**
 * Invoked with a tapped quiz and routes it by its quizState string.
 */
class QuizClickHandler(
    private val owner: LatestQuizzesObserver<*>,
    quizzes: List<*>
) : (QuizModel) -> Unit {

    override fun invoke(quizModel: QuizModel) {

        Log.d(
                "QUIZIDCHECK",
                "QUIZLIST  QuizId : ${quizModel.quizId}\nQUIZState : ${quizModel.quizState}"
        )

        // Any state other than the three listed does nothing.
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
                    // Solution lookup by quizTestId runs off the main thread. If the DB or the
                    // stored solution is null, the tap does nothing.
                    val quizSolutionExists =
                            MyDB.getDb(owner.fragment.homeActivity)?.quizDao()?.run {
                                checkIfQuizSolutionExists(quizModel.quizTestId)
                            }
                    owner.fragment.homeActivity.runOnUiThread {
                        if (quizSolutionExists != null) {
                            val selectedQuizModel = quizSolutionExists.run {
                                // A finished quiz reopens with elapsed time 0.
                                QuizSelectedModel(
                                        this.quizId,
                                        quizModel.quizSlug,
                                        quizModel.quizTime,
                                        "0"
                                )
                            }


                            Navigations.goToQuestionActivity(
                                    owner.fragment.homeActivity,
                                    selectedQuizModel
                            )

                        }
                    }
                }
            }


        }

    }
}
