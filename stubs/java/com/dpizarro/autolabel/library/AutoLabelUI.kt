// Stand-in for AutoLabelUI 1.0.1 (com.github.davidpizarro:autolabelui), which no registry here
// serves. Only addLabel, which this app calls: labels wrap in rows (material's FlowLayout).
package com.dpizarro.autolabel.library

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.internal.FlowLayout

class AutoLabelUI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    init {
        val gap = (4 * resources.displayMetrics.density).toInt()
        itemSpacing = gap
        lineSpacing = gap
    }

    fun addLabel(text: String): Boolean {
        addView(Label(context, text))
        return true
    }
}
