/*
 * Handles a chosen quiz from the analysis screen. It closes the progress dialog, logs the quiz
 * parameters, finishes the analysis activity and opens the quiz question screen with that quiz's
 * id, slug, times and selected question.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizSelectedObserver2<T>(private val activity: QuizAnalysisActivity) : Observer<Any?> {
        override fun onChanged(result: Any?) {
                // The cast is non-null, so a null result throws here.
                val quizSelectedModel = result as QuizSelectedModel
                MyApplication.dialogStop()
                Log.d("QUIZPARAMETERS", "QUIZID :" + quizSelectedModel.quizId + "\nQuizSlug : " + quizSelectedModel.quizSlug + "\nPAPERTIME : " + quizSelectedModel.paperTime)
            // The analysis screen is finished before navigating, so going back from the quiz skips
            // it.
            activity.finish()
                // False is passed as a fixed flag to the navigation helper, whose meaning is set
                // there.
                Navigations.goToQuizQuestionActivity(activity, quizSelectedModel.quizId, quizSelectedModel.quizSlug,
                        quizSelectedModel.paperTime, false, quizSelectedModel.originalTime,quizSelectedModel.selectedQuestion)

        }
    }
