package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.garnetia.AppRun
import org.robolectric.shadows.ShadowDialog

/** TEMP (h21): AppRun's tap-by-word until it lands on main; removed before the branch is handed over. */
object TempTap {
    fun png(a: Activity, name: String) {
        val v = a.window.decorView
        val b = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
        v.draw(android.graphics.Canvas(b))
        java.io.File("target/screenshots-h21/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
    fun tap(a: Activity, text: String) = tap(a.window.decorView, text)
    fun tapDialog(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)
    private fun shown(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) return null
        val own = (v as? TextView)?.let { listOf(it.text?.toString(), it.hint?.toString()) }.orEmpty() + v.contentDescription?.toString()
        if (text in own) return v
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }
    }
    fun tap(root: View, text: String) {
        var v = shown(root, text) ?: throw AssertionError("\"$text\" is not shown in ${Screens.texts(root)}")
        while (true) {
            val parent = v.parent
            if (v.hasOnClickListeners()) { v.performClick(); break }
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position)); break
            }
            v = parent as? View ?: throw AssertionError("nothing takes the tap on \"$text\"")
        }
        AppRun.settle()
    }
}
