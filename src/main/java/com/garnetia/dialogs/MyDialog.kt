/*
 * Builds a plain, untitled dialog for an activity from any layout resource, with a transparent
 * window so the layout draws its own background.
 */
package com.garnetia.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager

class MyDialog(private var act: Activity) {

    fun getMyDialog(layout:Int): Dialog {
        val dialog = Dialog(act)
        // The no-title feature must be requested before setContentView, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        // As wide as the screen, so titles and hints show whole.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }


}
