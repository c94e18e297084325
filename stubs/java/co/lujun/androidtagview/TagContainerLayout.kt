// Stand-in for androidtagview 1.1.7 (co.lujun:androidtagview), which no registry here serves. Only
// what this app calls: tags added at a position, removed all at once, looked up by position, and one
// click listener for all of them. Tags wrap in rows (material's FlowLayout).
package co.lujun.androidtagview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.internal.FlowLayout

class TagContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    private var listener: TagView.OnTagClickListener? = null

    init {
        val gap = (6 * resources.displayMetrics.density).toInt()
        itemSpacing = gap
        lineSpacing = gap
    }

    fun addTag(text: String, position: Int) {
        val tag = TagView(context, text)
        tag.setOnClickListener { listener?.onTagClick(indexOfChild(tag), text) }
        tag.setOnLongClickListener { listener?.onTagLongClick(indexOfChild(tag), text); true }
        addView(tag, position)
    }

    fun removeAllTags() = removeAllViews()

    fun getTagView(position: Int): TagView = getChildAt(position) as TagView

    fun setOnTagClickListener(listener: TagView.OnTagClickListener?) {
        this.listener = listener
    }
}
