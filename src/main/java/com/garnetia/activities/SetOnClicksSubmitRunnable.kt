/*
 * Runnable that shows the submit confirmation dialog with the elapsed paper time and the three ref
 * values, which are read when it runs. Choosing yes dismisses the dialog, saves the current
 * question's time before submitting, then submits the paper with true.
 */
package com.garnetia.activities

import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import kotlin.jvm.internal.Ref

class SetOnClicksSubmitRunnable(
    private val activity: QuestionActivity,
    private val firstRef: Ref.ObjectRef<Int?>,
    private val secondRef: Ref.ObjectRef<Int?>,
    private val thirdRef: Ref.ObjectRef<Int?>
) : Runnable {
    override fun run() {
        activity.myDialog = DialogInfo.showSubmitConfirmationDialog(activity,
            activity.getString(R.string.paper_submit_text),
            activity.getString(R.string.yes_submit),
            activity.getString(R.string.no),
            activity.paperTimeElapsed, firstRef.element, secondRef.element, thirdRef.element,
            onClickItem = {
                DialogInfo.dismissDialog()

                activity.saveQuestionTime()

                activity.submitPaper(true)
            }
        )
    }

}
