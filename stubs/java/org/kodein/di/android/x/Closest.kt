// Stand-in for kodein-di-framework-android-x 6.5.5 (closestKodein), which no registry here serves;
// it works over the served kodein-di-generic-jvm. Only the Fragment form this app uses: the Kodein
// of the nearest parent fragment, activity or application that is KodeinAware, looked up lazily.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein

fun Fragment.closestKodein(): LazyKodein = LazyKodein {
    var parent = parentFragment
    while (parent != null && parent !is KodeinAware) parent = parent.parentFragment
    val aware = parent as? KodeinAware ?: activity as? KodeinAware ?: requireContext().applicationContext as? KodeinAware
    aware?.kodein ?: throw IllegalStateException("No KodeinAware parent, activity or application for $this")
}
