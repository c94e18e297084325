/*
 * A ViewPager whose swiping can be switched off. While enabled is false, which is its starting
 * value, both touch handlers return false, so the pager neither intercepts nor consumes touches,
 * and its children still receive them.
 */
package com.garnetia.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager (context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    internal var enabled: Boolean = false
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (enabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
