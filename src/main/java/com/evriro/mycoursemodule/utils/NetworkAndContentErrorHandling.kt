/*
 * Shows and hides error overlay layouts. The show functions make a layout visible and bind its
 * retry view so that a tap hides the overlay and then runs the caller's callback. The layouts must
 * contain views with the ids looked up here.
 */
package com.evriro.mycoursemodule.utils

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriro.mycoursemodule.R

fun hideError(root: ConstraintLayout) {
    root.visibility = View.GONE
}

fun showContentError(rootLayoutError: ConstraintLayout, strErrMsg: String = rootLayoutError.context.getString(
        R.string.some_error_occurred
    ), strRetryTxt: String = "", onClickRetry: () -> Unit) {
    rootLayoutError.visibility = View.VISIBLE

    // An empty string leaves the retry label already set in the layout.
    if (strRetryTxt != "") {
        rootLayoutError.findViewById<TextView>(R.id.txtRetryCourse).text = strRetryTxt
    }

    rootLayoutError.findViewById<TextView>(R.id.txtContentErrorMessageCourse).text = strErrMsg.trim()

    // Each call replaces the previous listener, so only the latest callback runs. Hiding first
    // means a retry that fails can show the overlay again.
    rootLayoutError.findViewById<TextView>(R.id.txtRetryCourse).setOnClickListener {
        hideError(rootLayoutError)
        onClickRetry()
    }
}

fun showNetworkError(rootLayoutNetworkError: ConstraintLayout, onClickRetry: () -> Unit) {
    rootLayoutNetworkError.visibility = View.VISIBLE

    rootLayoutNetworkError.findViewById<TextView>(R.id.txtRetryNetwork).setOnClickListener {
        hideError(rootLayoutNetworkError)
        onClickRetry()
    }
}
