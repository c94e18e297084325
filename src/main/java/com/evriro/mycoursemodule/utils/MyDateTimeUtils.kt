/*
 * Parses date strings with SimpleDateFormat patterns in the English locale. It can either reformat
 * a string into another pattern or return it as a Date. A ParseException is logged through Timber
 * instead of being thrown.
 */
package com.evriro.mycoursemodule.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

object MyDateTimeUtils {

    fun changeDateFormat(date: String, strFromFormat: String, strToFormat: String): String {
        val myLocale = Locale.ENGLISH
        val sdf = SimpleDateFormat(strFromFormat, myLocale)
        try {
            val parsedDate = sdf.parse(date)
            val sdf2 = SimpleDateFormat(strToFormat, myLocale)
            return sdf2.format(parsedDate)
        } catch (e: ParseException) {
            Timber.e(e.toString())
        }
        // When parsing fails, the caller gets the input string back unchanged, so a bad date reads
        // as if it had already been formatted.
        return date
    }

    fun getDate(date: String, strFormat: String): Date? {
        val myLocale = Locale.ENGLISH
        val sdf = SimpleDateFormat(strFormat, myLocale)
        try {
            return sdf.parse(date)
        } catch (e: ParseException) {
            Timber.e(e.toString())
        }
        return null
    }
}
