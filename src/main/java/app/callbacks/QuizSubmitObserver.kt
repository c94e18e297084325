package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizActivity
import com.garnetia.activities.SaveQuizSubmitTask
import com.garnetia.models.QuizSubmitModel
import org.jetbrains.anko.doAsync

class QuizSubmitObserver(val activity: QuizActivity) : Observer<QuizSubmitModel> {
    override fun onChanged(quizSubmitModel: QuizSubmitModel?) {
        // Stops the countdown and the progress dialog before the result is processed.
        activity.countDownTimerGlobal?.cancel()
        MyApplication.dialogStop()
        // The quiz is marked finished off the main thread; SaveQuizSubmitTask then opens its
        // analysis and finishes on the UI thread. The log line below may run before them.
        activity.doAsync(task = SaveQuizSubmitTask(this, quizSubmitModel!!))
        Log.d("QUIZIDCHECK", "SUBMIT RESPONSE  " + "QuizId : " + quizSubmitModel.quizId)
    }
}
