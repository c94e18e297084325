package app.callbacks

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.app.adprogressbarlib.AdCircleProgress
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.activities.QuizActivity
import java.util.concurrent.TimeUnit

/** Sets up the quiz screen either for solutions or for a timed attempt, then loads the questions. */
class QuizInitializer(private val activity: QuizActivity) : Runnable {
    override fun run() {
        // Solutions mode hides the timer and relabels submit as analysis. No quiz time is computed
        // for it.
        if (activity.isFromSolutions) {
            activity.findViewById<AdCircleProgress>(ViewIds.pbQuizTime).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(ViewIds.txtTimer).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(ViewIds.txtSubmitQuiz)
                .setText(activity.getString(R.string.analysis))
        } else {
            // originalTime, the quiz's whole time (paperTime is what is left of it on a resume), is
            // converted to milliseconds and then to whole seconds, and any fraction of a second is
            // dropped.
            activity.quizTimeInSeconds =
                TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(activity.originalTime))
        }
        Log.d("IsFromSolution__", "" + activity.isFromSolutions)
        // An attempt loads questions from local storage, while solutions mode fills from the
        // solution data.
        if (!activity.isFromSolutions) activity.getQuestionListFromLocal() else activity.populateFromSolution()
        activity.findViewById<ViewPager>(ViewIds.viewPagerQuiz)
            .addOnPageChangeListener(activity.pageChangeListner())
    }
}
