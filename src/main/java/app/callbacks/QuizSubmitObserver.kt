package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizActivity
import com.garnetia.models.MockTestQuestionModel
import com.garnetia.models.QuizSubmitModel
import com.garnetia.utils.Navigations
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

internal class QuizSubmitObserver(val activity: QuizActivity) : Observer<QuizSubmitModel> {
    override fun onChanged(quizSubmitModel: QuizSubmitModel?) {
        // Stops the countdown and the progress dialog before the result is processed.
        activity.countDownTimerGlobal?.cancel()
        MyApplication.dialogStop()
        // Filtering runs off the main thread, and navigation and finish happen later on the UI
        // thread. The log line below may run before them.
        activity.doAsync {
            val tempList = ArrayList<MockTestQuestionModel>()
            for (question in quizSubmitModel!!.arrayListQuestions) {
                // Only visited, not yet synced questions of type MockTestQuestionModel are passed
                // to the analysis screen.
                if (question is MockTestQuestionModel && !question.isSynced && question.isVisited)
                    tempList.add(question)
            }
            uiThread {
                Navigations.goToAnalysisActivity(activity, quizSubmitModel, tempList)
                activity.finish()
            }
        }
        Log.d("QUIZIDCHECK", "SUBMIT RESPONSE  " + "QuizId : " + quizSubmitModel!!.quizId)
    }
}
