/*
 * Posted by InitQuestionLambda for option type 2 questions; makes the clear-selection view visible
 * if it exists.
 */
package com.garnetia.fragments

import android.view.View

class ClearSelectionUiUpdate2(val outerLambda: InitQuestionLambda) : Runnable {
    override fun run() {
        outerLambda.fragment.questionActivity.clearSelectionTextView?.visibility = View.VISIBLE
    }
}
