/*
 * Reads and writes key/value settings in one app-private SharedPreferences file held by a
 * singleton. initializeSharePref must run before any other call, because every method goes through
 * the lateinit pref.
 */
package com.evriro.mycoursemodule.utils

import android.content.Context
import android.content.SharedPreferences

object SharePref {

    /**
     * Accessing this before initializeSharePref throws UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    fun clearSharedPreference() {
        // commit writes synchronously, while the save methods use apply and write in the
        // background.
        pref.edit()
            .clear()
            .commit()
    }

    fun getSharePreferenceStringValue(key: String): String {
        return pref.getString(key, "") ?: ""
    }


    fun getSharedPreferenceIntValue(key: String): Int {
        return pref.getInt(key, 0)
    }


    fun getSharedPreferennceBooleanValue(key: String): Boolean {
        // A missing key reads as true, not false.
        return pref.getBoolean(key, true)
    }


    fun initializeSharePref(context: Context) {
        pref = context.getSharedPreferences("com_kautilyaclasses" + ".app", Context.MODE_PRIVATE)
    }


    fun saveSharedPreferenceBooleanValue(key: String, value: Boolean) {
        val editor = pref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }


    fun saveSharedPreferenceIntValue(key: String, value: Int) {
        val editor = pref.edit()
        editor.putInt(key, value)
        editor.apply()
    }


    fun saveSharedPreferenceStringValue(key: String, value: String) {
        val editor = pref.edit()
        editor.putString(key, value)
        editor.apply()
    }


}
