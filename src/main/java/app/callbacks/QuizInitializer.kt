package app.callbacks

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.app.adprogressbarlib.AdCircleProgress
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.activities.OnCreate1
import java.util.concurrent.TimeUnit

/** Sets up the quiz screen either for solutions or for a timed attempt, then loads the questions. */
class QuizInitializer(private val host: OnCreate1) : Runnable {
    override fun run() {
        // Solutions mode hides the timer and relabels submit as analysis. No quiz time is computed
        // for it.
        if (host.activity.isFromSolutions) {
            host.activity.findViewById<AdCircleProgress>(ViewIds.pbQuizTime).visibility = View.GONE
            host.activity.findViewById<AppCompatTextView>(ViewIds.txtTimer).visibility = View.GONE
            host.activity.findViewById<AppCompatTextView>(ViewIds.txtSubmitQuiz)
                .setText(host.activity.getString(R.string.analysis))
        } else {
            // paperTime is converted to milliseconds and then to whole seconds, and any fraction
            // of a second is dropped.
            host.activity.quizTimeInSeconds =
                TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(host.activity.paperTime))
        }
        Log.d("IsFromSolution__", "" + host.activity.isFromSolutions)
        // An attempt loads questions from local storage, while solutions mode fills from the
        // solution data.
        if (!host.activity.isFromSolutions) host.activity.getQuestionListFromLocal() else host.activity.populateFromSolution()
        host.activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)
            .addOnPageChangeListener(host.activity.pageChangeListner())
    }
}
