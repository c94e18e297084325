/*
 * Shows or hides the marking layout according to the paper's questionWiseMarking flag, then fills
 * the positive and negative marking texts from the fragment's question model.
 */
package com.garnetia.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.models.PapersModel

class PaperDetailsUiUpdate(val outerLambda: InitQuestionLambda, val paperDetails: PapersModel?) : Runnable {
    override fun run() {
        // paperDetails and its flag must be non-null, or !! throws before any view changes.
        if (paperDetails?.questionWiseMarking!!) {
            outerLambda.view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.VISIBLE
        } else {
            outerLambda.view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.GONE
        }
        val positiveNum = outerLambda.view.findViewById<AppCompatTextView>(R.id.positiveNum)
        // A sign is prefixed, so correctMarking 4 and negativeMarking 1 show "+4" and "-1"; both
        // are set even when the layout is hidden.
        positiveNum.text = "+" + outerLambda.fragment.questionModel!!.correctMarking
        val negativeNum = outerLambda.view.findViewById<AppCompatTextView>(R.id.negativeNum)
        negativeNum.text = "-" + outerLambda.fragment.questionModel!!.negativeMarking
    }
}
