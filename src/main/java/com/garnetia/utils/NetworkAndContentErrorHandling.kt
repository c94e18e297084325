/*
 * Shows and hides error overlays held in a ConstraintLayout. Each show call makes the overlay
 * visible and wires its retry view, so a tap first hides the overlay and then runs the caller's
 * retry.
 */
package com.garnetia.utils

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnetia.R
import com.garnetia.app.R as AppR

fun hideError(root: ConstraintLayout) {
    root.visibility = View.GONE
}

fun showContentError(rootLayoutError: ConstraintLayout, strErrMsg: String
    = rootLayoutError.context.getString(R.string.some_error_occurred), onClickRetry: () -> Unit) {
    rootLayoutError.visibility = View.VISIBLE
    // The layout must contain these ids, otherwise the lookup gives null and the next access
    // throws.
    val txtError = rootLayoutError.findViewById<TextView>(AppR.id.txtContentErrorMessage)
    txtError.text = strErrMsg.trim()
    val txtRetry = rootLayoutError.findViewById<TextView>(AppR.id.txtRetry)
    // Setting a new listener replaces the old one, so repeated show calls never stack retries.
    txtRetry.setOnClickListener {
        hideError(rootLayoutError)
        onClickRetry()
    }
}

fun showNetworkError(rootLayoutNetworkError: ConstraintLayout, onClickRetry: () -> Unit) {
    rootLayoutNetworkError.visibility = View.VISIBLE
    val txtRetry = rootLayoutNetworkError.findViewById<TextView>(AppR.id.txtRetryNetwork)
    txtRetry.setOnClickListener {
        hideError(rootLayoutNetworkError)
        onClickRetry()
    }
}
