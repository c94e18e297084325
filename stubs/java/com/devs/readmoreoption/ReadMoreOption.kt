// Stand-in for ReadMoreOption 1.0.2 (com.github.devendroid:ReadMoreOption), which no registry here
// serves. Only what this app calls: text past 100 characters is cut, followed by a tappable "more"
// label in its colour; tapping shows the whole text with a "less" label that folds it again.
package com.devs.readmoreoption

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ReadMoreOption private constructor(private val b: Builder) {

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        if (text.length <= LIMIT) {
            textView.text = text
            return
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        show(textView, text, false)
    }

    private fun show(textView: TextView, text: CharSequence, expanded: Boolean) {
        val label = if (expanded) b.lessLabel else b.moreLabel
        val color = if (expanded) b.lessLabelColor else b.moreLabelColor
        val shown = SpannableStringBuilder(if (expanded) text else text.subSequence(0, LIMIT)).append(if (expanded) " " else "... ")
        val start = shown.length
        shown.append(label).setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = show(textView, text, !expanded)
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }, start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = shown
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        internal var moreLabelColor = 0xFF0000FF.toInt()
        internal var lessLabelColor = 0xFF0000FF.toInt()

        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun build() = ReadMoreOption(this)
    }

    private companion object {
        /**
         * The cut is always 100 characters here, since this stub's Builder has no textLength; the
         * library's Builder has one, which sets the length and can count lines instead of
         * characters.
         */
        const val LIMIT = 100
    }
}
