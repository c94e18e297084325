// Stand-in for androidtagview 1.1.7's TagView (co.lujun:androidtagview), which no registry here
// serves. A text tag with the text, background and border colours this app sets.
package co.lujun.androidtagview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class TagView(context: Context, text: String) : AppCompatTextView(context) {

    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = resources.displayMetrics.density }

    init {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        border.color = 0
    }

    fun setTagTextColor(color: Int) = setTextColor(color)

    fun setTagBackgroundColor(color: Int) = setBackgroundColor(color)

    fun setTagBorderColor(color: Int) {
        border.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only a plain rectangle is drawn, and none at all while the border colour is fully
        // transparent, as after init; the library's tags draw rounded corners.
        if (border.alpha != 0) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), border)
    }

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String?)
        fun onTagLongClick(position: Int, text: String?)
        fun onSelectedTagDrag(position: Int, text: String?)
        fun onTagCrossClick(position: Int)
    }
}
