package com.evriro.mycoursemodule.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * String settings the course module reads (video paths, default video quality, third-party
 * tokens). init must run before any other call here.
 */
object GetSetSharedPrefs {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("course_module_prefs", Context.MODE_PRIVATE)
    }

    fun putData(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * "" when nothing is stored under key.
     */
    fun getData(key: String): String = prefs.getString(key, "") ?: ""

    fun getDataNullable(key: String): String? = prefs.getString(key, null)
}
