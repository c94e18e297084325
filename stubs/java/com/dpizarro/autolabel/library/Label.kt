// Stand-in for AutoLabelUI 1.0.1's Label (com.github.davidpizarro:autolabelui), which no registry
// here serves. A label shows its text and a cross; taps go to the label listener (field n) and the
// cross listener (field m), the field names app/autolabel/listeners reads.
package com.dpizarro.autolabel.library

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class Label(context: Context, text: String) : LinearLayout(context) {

    @JvmField var m: OnClickCrossListener? = null
    @JvmField var n: OnLabelClickListener? = null

    init {
        val pad = (6 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(TextView(context).apply { this.text = text })
        addView(TextView(context).apply {
            this.text = " ×"
            setOnClickListener { m?.onClickCross(this@Label) }
        })
        setOnClickListener { n?.onClickLabel(this) }
    }

    interface OnLabelClickListener {
        fun onClickLabel(label: Label)
    }

    interface OnClickCrossListener {
        fun onClickCross(label: Label)
    }
}
