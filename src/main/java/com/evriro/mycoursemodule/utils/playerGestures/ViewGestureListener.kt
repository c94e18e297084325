package com.evriro.mycoursemodule.utils.playerGestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns touches on the player into VideoGestureListener calls: a confirmed single tap, vertical
 * scrolls as a share of the screen height (direction 0 on the left half, 1 on the right) and
 * horizontal scrolls as a seek direction.
 */
class ViewGestureListener(private val context: Context, private val listener: VideoGestureListener) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onSingleTap()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val metrics = context.resources.displayMetrics
        if (abs(distanceY) > abs(distanceX)) {
            val direction = if ((e1?.x ?: e2.x) < metrics.widthPixels / 2f) 0 else 1
            listener.onVerticalScroll(distanceY / metrics.heightPixels, direction)
        } else {
            listener.onHorizontalScroll(distanceX < 0)
        }
        return true
    }
}
