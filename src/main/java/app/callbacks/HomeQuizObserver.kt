/*
 * Observes the home screen's quiz selection: each value stops the loading dialog and opens the
 * quiz question screen with the selected model's fields.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.HomeActivity
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class HomeQuizObserver<T>(val activity: HomeActivity) :Observer<Any>{
    override fun onChanged(t: Any) {
        // A value of any other type throws ClassCastException.
        val quizSelectedModel = t as QuizSelectedModel
        MyApplication.dialogStop()
        // The fifth argument is always passed as false.
        Navigations.goToQuizQuestionActivity(
            activity,
            quizSelectedModel.quizId,
            quizSelectedModel.quizSlug,
            quizSelectedModel.paperTime,
            false,
            quizSelectedModel.originalTime,
            quizSelectedModel.selectedQuestion
        )
    }
}
