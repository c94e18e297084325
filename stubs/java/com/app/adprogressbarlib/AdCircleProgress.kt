// Stand-in for circle-progress-ad-android 1.0 (com.github.Adilhusen:circle-progress-ad-android-,
// class AdCircleProgress), which no registry here serves. Only what this app calls: setProgress(Float)
// in percent and setText. A plain View that keeps both and draws a ring with the text (or the percent).
package com.app.adprogressbarlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class AdCircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var text: String? = null
    private val dp = resources.displayMetrics.density
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4 * dp; color = Color.LTGRAY }
    private val arc = Paint(ring).apply {
        val tv = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)) tv.data else Color.BLUE
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 12 * dp; color = Color.GRAY }

    /** In percent; NaN counts as 0, and the ring is full from 100 on. */
    fun setProgress(progress: Float) {
        this.progress = if (progress.isNaN()) 0f else progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun setText(text: String?) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = ring.strokeWidth
        val left = paddingLeft + inset
        val top = paddingTop + inset
        val right = width - paddingRight - inset
        val bottom = height - paddingBottom - inset
        canvas.drawOval(left, top, right, bottom, ring)
        canvas.drawArc(left, top, right, bottom, -90f, 360f * progress / 100f, false, arc)
        val shown = text ?: "${progress.toInt()}%"
        canvas.drawText(shown, width / 2f, height / 2f - (label.ascent() + label.descent()) / 2, label)
    }
}
