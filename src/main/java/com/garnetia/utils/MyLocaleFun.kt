/*
 * Looks up string resources in the language saved in shared preferences instead of the device
 * language, and the TextView helpers set text or hint through that lookup.
 */
package com.garnetia.utils

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.Locale

fun Context.getStringByLocale(@StringRes id: Int): String {
    // Only "en" picks English. Any other value, including a missing one, falls back to "hi".
    val localeName = when(SharePref.getSharePreferenceStringValue("selected_language")) {
        "en"-> "en"
        else -> "hi"
    }
    val locale = Locale(localeName)
    val configuration = Configuration(applicationContext.resources.configuration)
    configuration.setLocale(locale)
    // The configuration is a copy, so the app's own resources keep their locale, and a new context
    // is built on every lookup.
    val newContext = applicationContext.createConfigurationContext(configuration)
    return newContext.resources.getString(id) ?: ""
}

fun TextView.setHintByLocale(@StringRes id: Int) {
    this.hint = this.context.getStringByLocale(id)
}

fun TextView.setTextByLocale(@StringRes id: Int) {
    this.text = this.context.getStringByLocale(id)
}
