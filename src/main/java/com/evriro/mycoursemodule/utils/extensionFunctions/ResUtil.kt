/*
 * Loads a drawable by resource id and tints it with a colour resource through changeDrawableColor.
 * Returns null when the drawable cannot be loaded.
 */
package com.evriro.mycoursemodule.utils.extensionFunctions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class ResUtil {

    fun changeDrawableColor(context: Context, drawableId: Int, colorId: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableId)?.changeDrawableColor(
            context, colorId
        )
    }
}
