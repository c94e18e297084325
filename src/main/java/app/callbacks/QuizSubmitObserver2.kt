/*
 * Receives a quiz submission result and closes the progress dialog. It then passes the model to
 * the analysis activity in order: first setValues, then it stores quizTestId as testId, and
 * finally it calls populateQuestions.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.models.QuizSubmitModel

class QuizSubmitObserver2<T>(val activity: QuizAnalysisActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val response = data as QuizSubmitModel
        MyApplication.dialogStop()
        activity.setValues(response)
        activity.testId = response.quizTestId
        Log.d("QuizIds___", "" + response.quizTestId)
        activity.populateQuestions(response)
    }

}
