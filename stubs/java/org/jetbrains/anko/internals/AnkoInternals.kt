// Stand-in for Anko 0.10.8 (org.jetbrains.anko.internals.AnkoInternals), which no registry here
// serves. Only the two members app/helpers/AppHelper.kt calls.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewManager

object AnkoInternals {
    fun getContext(manager: ViewManager): Context =
        (manager as? View)?.context ?: throw IllegalArgumentException("$manager is not a View")

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme == 0 || (ctx is ContextThemeWrapper && ctx.themeResId == theme)) ctx else ContextThemeWrapper(ctx, theme)
}
