/*
 * Wraps one private SharedPreferences file behind typed save and read helpers; initializeSharePref
 * must run before any other call, because reading the lateinit pref earlier throws.
 */
package com.garnetia.utils

import android.content.Context
import android.content.SharedPreferences

object SharePref {

    lateinit var pref: SharedPreferences


    fun initializeSharePref(context: Context) {

        pref = context.getSharedPreferences("com_kautilyaclasses.app", Context.MODE_PRIVATE)
    }


    fun clearSharedPreference() {
        pref.edit().clear().commit()

    }

    /**
     * The access_token key is written with commit, which blocks until it is saved; every other key
     * uses apply, which saves in the background.
     */
    fun saveSharedPreferenceStringValue(key: String, value: String) {

        if (key == "access_token") {
            pref.edit().putString(key, value).commit()
        }else
        pref.edit().putString(key, value).apply()
    }


    fun getSharePreferenceStringValue(key: String): String {

        return pref.getString(key, "") ?: ""
    }

    fun saveSharedPreferenceIntValue(key: String, value: Int) {

        pref.edit().putInt(key, value).apply()
    }

    fun saveSharedPreferenceBooleanValue(key: String, value: Boolean) {

        pref.edit().putBoolean(key, value).apply()
    }


    fun getSharedPreferenceIntValue(key: String): Int {

        return pref.getInt(key, 0)
    }

    /**
     * A missing key reads as true, not false.
     */
    fun getSharedPreferennceBooleanValue(key: String): Boolean {

        return pref.getBoolean(key, true)
    }

}
