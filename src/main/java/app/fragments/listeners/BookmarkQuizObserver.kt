/*
 * When the bookmark screen emits a selected quiz, calls MyApplication.dialogStop() and opens the
 * quiz question screen from the fragment's activity. It forwards the quiz id, slug, paper time,
 * original time and selected question.
 */
package app.fragments.listeners

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.fragments.BookmarkFragment
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class BookmarkQuizObserver<T : Any>(val fragment: BookmarkFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        val quizObj = t as QuizSelectedModel
        MyApplication.dialogStop()
        Navigations.goToQuizQuestionActivity(
            fragment.requireActivity(),
            quizObj.quizId,
            quizObj.quizSlug,
            quizObj.paperTime,
            originalTime = quizObj.originalTime,
            selectedQuestion = quizObj.selectedQuestion
        )
    }
}
