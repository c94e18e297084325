/*
 * Receives single taps, vertical scrolls as a percent with a direction, and horizontal scrolls as
 * seek direction.
 */
package com.evriro.mycoursemodule.utils.playerGestures

interface VideoGestureListener {
    fun onSingleTap()
    fun onVerticalScroll(percent: Float, direction: Int)
    fun onHorizontalScroll(seekForward: Boolean)
}
