/*
 * Click handler that closes the shared info dialog and then submits the quiz on the given
 * activity.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.dialogs.DialogInfo

class AskToSubmitAction (val activity: QuizActivity) : (View) -> Unit  {

    override fun invoke(view: View) {

        DialogInfo.dismissDialog()

        activity.submitQuiz()

    }

}
