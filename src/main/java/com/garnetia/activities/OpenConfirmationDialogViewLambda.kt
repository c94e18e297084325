/*
 * Click handler that starts the pause flow on an Anko background thread, passing itself down the
 * chain.
 */
package com.garnetia.activities

import android.view.View
import org.jetbrains.anko.doAsync

class OpenConfirmationDialogViewLambda(val activity: QuestionActivity) : Function1<View,Unit> {
    override fun invoke(view: View) {
        activity.doAsync(task = OpenConfirmationDialogAsyncLambda(this))
    }
}
