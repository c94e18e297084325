// Stand-in for BoxedVerticalSeekBar (com.github.alpbak:BoxedVerticalSeekBar, class BoxedVertical),
// which no registry here serves. SavedQuestionsAnalysis's three vertical bars (correctVerticalBar,
// wrongValueSeekBar, sbSkippedValue) call setMax, setStep and setValue, the setters of this widget.
// Only those: a plain View that keeps the values and draws a box filled from the bottom, with the value.
package abak.tr.com.boxedverticalseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class BoxedVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var max = 100
    private var step = 1
    private var value = 0
    private val dp = resources.displayMetrics.density
    private val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val tv = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)) tv.data else Color.BLUE
    }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 12 * dp; textAlign = Paint.Align.CENTER }

    fun setMax(max: Int) {
        this.max = max
        setValue(value)
    }

    fun setStep(step: Int) {
        this.step = if (step > 0) step else 1
        setValue(value)
    }

    /** Kept within 0..max, on a multiple of the step. */
    fun setValue(value: Int) {
        this.value = (value / step * step).coerceIn(0, maxOf(max, 0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = 8 * dp
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRoundRect(left, top, right, bottom, r, r, box)
        if (max > 0 && value > 0) canvas.drawRoundRect(left, bottom - (bottom - top) * value / max, right, bottom, r, r, fill)
        canvas.drawText(value.toString(), (left + right) / 2, bottom - 6 * dp, text)
    }
}
