/*
 * On each emitted quiz selection, calls MyApplication.dialogStop() and then opens the quiz
 * question screen through the home fragment's activity. It passes the quiz's id, slug, times and
 * selected question.
 */
package app.dashboard.clicks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizSelectedObserver<T : Any>(val fragment: HomeFragment) : Observer<T> {

    override fun onChanged(o: T?) {
        val quizObj = o as QuizSelectedModel
        MyApplication.dialogStop()
        Navigations.goToQuizQuestionActivity(fragment.homeActivity, quizObj.quizId, quizObj.quizSlug, quizObj.paperTime, originalTime = quizObj.originalTime, selectedQuestion = quizObj.selectedQuestion)
    }
}
