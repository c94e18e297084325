/*
 * Click handler that acts on the activity's isFromSolutions flag. During a live quiz it shows a
 * quit confirmation whose action submits the quiz. When the quiz is opened from solutions, it
 * closes the activity and opens quiz analysis with the quiz id, test id and slug.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.Navigations

class QuizClickListener (val activity: QuizActivity) : View.OnClickListener{

    override fun onClick(view: View) {

        if(!activity.isFromSolutions){

            DialogInfo.showConfirmationDialog(activity , activity.getString(R.string.confirmation_quit_quiz) , activity.getString(R.string.yes) , activity.getString(R.string.no) , { activity.submitQuiz() })

        }else{

            // finish only schedules the close, so the activity can still act as the context for
            // the navigation that follows.
            activity.finish()
            Navigations.goToQuizAnalysisActivity(activity , activity.quizId , activity.quizTestId , activity.quizSlug)

        }

    }
}
