package com.garnetia.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garnetia.R

/**
 * An indeterminate spinner: a round arc in the theme's primary colour, centred in the view,
 * that turns while the view is shown.
 * Screens only show and hide it.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.colorPrimaryTheme)
    }
    private val arcBounds = RectF()
    private var startAngle = 0f

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        arcBounds.set(
            paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset
        )
        val radius = minOf(arcBounds.width(), arcBounds.height()) / 2
        arcBounds.set(
            arcBounds.centerX() - radius, arcBounds.centerY() - radius,
            arcBounds.centerX() + radius, arcBounds.centerY() + radius
        )
        canvas.drawArc(arcBounds, startAngle, 270f, false, paint)
        // Each frame turns the arc a little further; drawing stops by itself once it is hidden.
        startAngle = (startAngle + 8f) % 360f
        if (isShown) postInvalidateOnAnimation()
    }

    /** Ends the spinning: the wheel is hidden. */
    fun end() {
        visibility = GONE
    }
}
