/*
 * Click handler on QuizAnalysisActivity that starts the quiz question screen again with the same
 * arguments as QuizAnalysisRestartClickListener, logs the test id and closes the analysis screen.
 */
package app.callbacks

import android.util.Log
import android.view.View
import app.helpers.AppHelper
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.utils.Navigations

class QuizAnalysisRetryClickListener : View.OnClickListener {

    var activity: QuizAnalysisActivity

    constructor(activity: QuizAnalysisActivity) {
        this.activity = activity
    }

    override fun onClick(p0: View?) {
        Navigations.goToQuizQuestionActivity(
            activity, activity.quizId, activity.quizSlug, "", true, "00:00:00", null, activity.testId
        )
        Log.d(
            "QuizIds__Activity", AppHelper.newBuilderWithString("").append(activity
                .testId)
                .toString()
        )
        // Finishing after navigation leaves the new quiz screen in place of the analysis one.
        activity.finish()

    }
}
