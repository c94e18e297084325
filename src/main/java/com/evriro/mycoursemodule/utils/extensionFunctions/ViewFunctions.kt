/*
 * Extension helpers for views: HTML text, immersive fullscreen toggling, visibility switching and
 * text appearance.
 */
package com.evriro.mycoursemodule.utils.extensionFunctions

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Immersive plus hide-navigation flags keep the bars hidden until the user swipes from an edge.
 */
fun View.setFullScreen() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * Assigning replaces all flags, so the hide flags drop and the bars return while content stays
 * laid out behind them.
 */
fun View.exitFullScreen() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * Trimming removes the trailing newlines the HTML parser adds after block tags.
 */
fun TextView.setHtmlText(string: String) {
    text = string.toHtml().trim()
}

fun View.keepVisible(keepVisible: Boolean) {
    visibility = if (keepVisible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun TextView.setStyle(@StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}
