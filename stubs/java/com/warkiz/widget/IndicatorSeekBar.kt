// Stand-in for IndicatorSeekBar 2.1.2 (com.github.warkiz.widget:indicatorseekbar), which no registry
// here serves. Only what this app calls: max (set from both Int and Float, so it is a Number) and
// setProgress(Int/Float). A plain View that keeps the values and draws the track and the progress.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val dp = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 3 * dp; strokeCap = Paint.Cap.ROUND }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val tv = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)) tv.data else Color.BLUE
        strokeWidth = 3 * dp
        strokeCap = Paint.Cap.ROUND
    }

    var max: Number = 100f
        set(value) { field = value; invalidate() }

    fun setProgress(progress: Int) = setProgress(progress.toFloat())

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((16 * dp).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val start = paddingLeft + 8 * dp
        val end = width - paddingRight - 8 * dp
        val m = max.toFloat()
        val at = start + (end - start) * (if (m > 0) (progress / m).coerceIn(0f, 1f) else 0f)
        canvas.drawLine(start, y, end, y, track)
        canvas.drawLine(start, y, at, y, fill)
        canvas.drawCircle(at, y, 6 * dp, fill)
    }
}
