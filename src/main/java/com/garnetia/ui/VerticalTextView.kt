package com.garnetia.ui

import android.content.Context
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 *
 * Draw text rotated by 90 degrees.
 *
 */
class VerticalTextView : AppCompatTextView {
    private val rotate90: Boolean
    private val metrics = BoringLayout.Metrics()
    private var offsetY = 0

    private var layout: Layout? = null
    private var offsetX = 0

    constructor(context: Context) : super(context)

    init {
        val g = getGravity()
        // Gravity is read once here; rotate90 is false only when the vertical gravity is exactly
        // BOTTOM.
        rotate90 = !Gravity.isVertical(g) || g and Gravity.VERTICAL_GRAVITY_MASK != Gravity.BOTTOM
    }

    private fun buildLayout(): Layout {
        if (layout == null) {
            // once we know width(height), keep reusing the layout instead of re-creating one every time.
            metrics.width = height
            paint.color = currentTextColor
            paint.drawableState = drawableState
            layout = BoringLayout.make(
                getText(),
                paint,
                metrics.width,
                Layout.Alignment.ALIGN_NORMAL,
                /*spacingmult=*/2f,
                /*spacingadd=*/0f,
                metrics,
                /*includepad=*/false,
                TextUtils.TruncateAt.END,
                /*ellipsizedWidth=*/height - compoundPaddingLeft - compoundPaddingRight
            )

            offsetX = compoundPaddingLeft
            offsetY = extendedPaddingTop
        }
        // The layout is cached until setText, so a later change in height does not rebuild it.
        return layout!!
    }

    override fun onDraw(c: Canvas) {
        // Draw nothing until TextView has made its own layout.
        if (getLayout() == null) return
        // Save the canvas so the rotation and translation do not leak into later drawing.
        val saveCount = c.save()
        try {
            if (rotate90) {
                // rotate about and shift to the left edge of our canvas
                val fontMetrics = getPaint().getFontMetrics()
                c.translate(
                    getTextSize() - (fontMetrics.bottom + fontMetrics.descent).toFloat(),
                    0f
                )
                c.rotate(90f)
            } else {
                // rotate counter clockwise and shift to near bottom edge
                c.translate(getTextSize(), c.height.toFloat())
                c.rotate(-90f)
            }
            c.translate(offsetX.toFloat(), offsetY.toFloat())
            buildLayout().draw(c)
        } finally {
            c.restoreToCount(saveCount)
        }
    }

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        // drop the cached layout so a new one is built
        layout = null
    }
}
