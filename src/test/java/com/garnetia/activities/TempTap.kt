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
}
