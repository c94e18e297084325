/*
 * When a QuizSelectedModel arrives, stops the shared progress dialog and opens the quiz question
 * screen from NotificationActivity using the quiz id, slug, paper time, original time and selected
 * question from the model.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.NotificationActivity
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizSelectedObserver3<T : Any?> : Observer<T> {

    var activity: NotificationActivity

    constructor(activity: NotificationActivity) {
        this.activity = activity
    }


    override fun onChanged(t: T) {
        val quizSelectedModel = t as QuizSelectedModel
        MyApplication.dialogStop()

        // Unlike the analysis listeners, passes false and no test id.
        Navigations.goToQuizQuestionActivity(
            activity,
            quizSelectedModel.quizId,
            quizSelectedModel.quizSlug,
            quizSelectedModel.paperTime,
            false, quizSelectedModel.originalTime, quizSelectedModel.selectedQuestion,
            null
        )
    }

}
