/*
 * Dialog button listener that answers a pending SslErrorHandler according to the mode fixed at
 * construction. Which button was pressed is ignored. A null handler throws, and any mode other
 * than 0 or 1 throws.
 */
package com.evriro.mycoursemodule.utils

import android.content.DialogInterface
import android.webkit.SslErrorHandler

class SslErrorClickListener(private val mode: Int, private val handler: SslErrorHandler?) : DialogInterface.OnClickListener {

    // mode 0 proceeds, mode 1 cancels
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> handler!!.proceed()
            1 -> handler!!.cancel()
            else -> throw NullPointerException()
        }
    }
}
