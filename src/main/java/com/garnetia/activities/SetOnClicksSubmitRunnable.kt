package com.garnetia.activities

import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import kotlin.jvm.internal.Ref

/**
 * Shows the submit confirmation with the paper's elapsed time and three counts read from the refs.
 */
class SetOnClicksSubmitRunnable(
    private val parentLambda: SetOnClicksSubmitListener,
    private val firstRef: Ref.ObjectRef<Int?>,
    private val secondRef: Ref.ObjectRef<Int?>,
    private val thirdRef: Ref.ObjectRef<Int?>
) : Runnable {
    override fun run() {
        // The ref values are read when this runs. On Yes, the dialog is dismissed, the question
        // time is saved, and then the paper is submitted, in that order.
        parentLambda.outer.activity.myDialog = DialogInfo.showSubmitConfirmationDialog(parentLambda.outer.activity,
            parentLambda.outer.activity.getString(R.string.paper_submit_text),
            parentLambda.outer.activity.getString(R.string.yes_submit),
            parentLambda.outer.activity.getString(R.string.no),
            parentLambda.outer.activity.paperTimeElapsed, firstRef.element, secondRef.element, thirdRef.element,
            onClickYes = {
                DialogInfo.dismissDialog()

                parentLambda.outer.activity.saveQuestionTime()

                parentLambda.outer.activity.submitPaper(true)
            }
        )
    }

}
