/*
 * On each emitted value, closes the progress dialog and opens the question screen with the quiz's
 * id, slug, paper time, original time and selected question.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizzesActivity
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

/** Opens the questions of the selected quiz. */
class QuizSelectedObserver<T>(private val activity: QuizzesActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: a value of any other type throws ClassCastException here.
        val quiz = t as QuizSelectedModel
        MyApplication.dialogStop()
        Navigations.goToQuizQuestionActivity(
            activity,
            quiz.quizId,
            quiz.quizSlug,
            quiz.paperTime,
            originalTime = quiz.originalTime,
            selectedQuestion = quiz.selectedQuestion
        )
    }
}
