/*
 * Attaches a click handler to each direct child of the toolbar whose class is exactly
 * AppCompatTextView and whose text equals the current title; call it after the title is set.
 */
package com.garnetia.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

fun Toolbar.setOnTitleClickListener(onClick: () -> Unit) {
    (0 until childCount).forEach { i ->
        (getChildAt(i)).let {
            if (it::class.java.name == "androidx.appcompat.widget.AppCompatTextView" &&
                (it as AppCompatTextView).text == title
            )
                it.setOnClickListener { onClick() }
        }
    }
}
