// Stand-in for RecyclerTabLayout 1.5.0 (com.nshmura:recyclertablayout), which no registry here
// serves. Only what this app calls: a horizontal RecyclerView of tabs that follows a ViewPager.
// The selected page becomes the adapter's currentIndicatorPosition, is scrolled into view and
// underlined.
package com.nshmura.recyclertablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

open class RecyclerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private var viewPager: ViewPager? = null
    private val indicator = Paint().apply {
        val tv = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)) tv.data else Color.BLUE
    }
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Unlike the library, no tab adapter is built from the pager's adapter here; only page
     * selection is followed.
     */
    fun setUpWithViewPager(viewPager: ViewPager) {
        if (viewPager === this.viewPager) return
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
    }

    fun setUpWithAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
        adapter.viewPager?.let { setUpWithViewPager(it) }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        (adapter as? Adapter<*>)?.run {
            currentIndicatorPosition = position
            notifyDataSetChanged()
        }
        scrollToPosition(position)
        invalidate()
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        val position = (adapter as? Adapter<*>)?.currentIndicatorPosition ?: return
        val tab = layoutManager?.findViewByPosition(position) ?: return
        // The bar is a fixed 2dp in the accent colour. The library's indicator attributes are
        // ignored, and the bar does not slide with page scrolling.
        c.drawRect(tab.left.toFloat(), height - 2 * resources.displayMetrics.density, tab.right.toFloat(), height.toFloat(), indicator)
    }

    abstract class Adapter<T : RecyclerView.ViewHolder>(val viewPager: ViewPager?) : RecyclerView.Adapter<T>() {
        var currentIndicatorPosition = 0
    }
}
