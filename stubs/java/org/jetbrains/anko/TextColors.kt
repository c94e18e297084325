// Stand-in for Anko 0.10.8 (anko-commons setTextColorResource), which no registry here serves.
// Kept apart from Views.kt, whose textColorResource setter has the same JVM signature.
package org.jetbrains.anko

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
