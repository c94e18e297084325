/*
 * Helpers that tint drawables and menu icons, turn a colour resource into a hex string, and
 * convert between dp and pixels using the screen density.
 */
package com.evriro.mycoursemodule.utils.extensionFunctions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.changeDrawableColor(context: Context, colorId: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    // mutate gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    DrawableCompat.setTint(wrappedDrawable.mutate(), ContextCompat.getColor(context, colorId))
    return wrappedDrawable
}

fun Context.colorResToString(@ColorRes colorId: Int): String {
    // Alpha is masked off and the rest padded to six digits, so the result is always "#rrggbb".
    return "#${Integer.toHexString(ContextCompat.getColor(this, colorId) and 0x00ffffff).padStart(6, '0')}"
}

fun Context.dpToPixel(dp: Int): Float {
    // For example, 16 dp at density 2.0 gives 32.0 px, and pixelToDp divides back to 16.0.
    return dp * this.getResources().displayMetrics.density

}

fun Context.pixelToDp(px: Float): Float {
    return px / this.getResources().displayMetrics.density
}

fun MenuItem?.tintMenuIcon(color: Int) {
    if (this == null) return
    // Same tinting approach as changeDrawableColor, but here color is an already-resolved colour
    // int, not a resource id.
    this.icon = (DrawableCompat.wrap(this.icon)).apply { DrawableCompat.setTint(mutate(), color) }
}
