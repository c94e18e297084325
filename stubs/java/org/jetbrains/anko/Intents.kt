// Stand-in for Anko 0.10.8 (anko-commons: startActivity<T>(pairs), dimen), which no registry here
// serves. Only what this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DimenRes
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentWith(Intent(this, T::class.java), params))

@PublishedApi
internal fun intentWith(intent: Intent, params: Array<out Pair<String, Any?>>): Intent {
    // Char and Short values go in as Serializable, not as typed extras as in Anko. Unsupported
    // types throw IllegalArgumentException rather than AnkoException.
    for ((key, value) in params) when (value) {
        null -> intent.putExtra(key, null as Serializable?)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is Bundle -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
    }
    return intent
}

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
