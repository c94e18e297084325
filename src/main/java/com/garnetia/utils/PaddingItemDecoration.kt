package com.garnetia.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a linear list by padding (in pixels): before the first item and after every item, along
 * the list's own direction.
 */
class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val leading = if (parent.getChildAdapterPosition(view) == 0) padding else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(leading, 0, padding, 0) else outRect.set(0, leading, 0, padding)
    }
}
