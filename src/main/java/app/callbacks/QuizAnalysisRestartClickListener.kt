/*
 * Click handler on QuizAnalysisActivity that reopens the quiz question screen for the same quiz
 * and test, logs the test id and finishes the analysis screen.
 */
package app.callbacks

import android.util.Log
import android.view.View
import app.helpers.AppHelper
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.utils.Navigations

class QuizAnalysisRestartClickListener : View.OnClickListener {

    var activity: QuizAnalysisActivity

    constructor(activity: QuizAnalysisActivity) {
        this.activity = activity
    }


    override fun onClick(p0: View?) {
        // Passes an empty paper time, true, a zeroed "00:00:00" time and no selected question.
        Navigations.goToQuizQuestionActivity(
            activity, activity.quizId, activity.quizSlug, "", true, "00:00:00", null, activity.testId
        )
        Log.d(
            "QuizIds__Activity", AppHelper.newBuilderWithString("").append(activity
                .testId)
                .toString()
        )
        activity.finish()

    }
}
