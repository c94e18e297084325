// Stand-in for Anko 0.10.8 (anko-commons view properties), which no registry here serves. Only the
// properties this app sets; the resource-id ones are write-only, as a view keeps no resource id.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

private fun writeOnly(): Nothing = throw UnsupportedOperationException("Property has no getter")

var View.backgroundResource: Int
    get() = writeOnly()
    set(v) = setBackgroundResource(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) { background = v }

var ImageView.imageResource: Int
    get() = writeOnly()
    set(v) = setImageResource(v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = writeOnly()
    set(v) = setTextColor(ContextCompat.getColor(context, v))
