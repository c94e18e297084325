/*
 * Turns a millisecond timestamp into a short relative label such as "5 Mins ago", or into a full
 * date and time once the gap reaches a year. DateDifference and endDateDifference both take the
 * absolute gap to now in seconds and step through the same minute, hour, day, week and month
 * bands, using the unit constants below. They differ only in which suffix strings they append. The
 * suffix texts live in private values that are reached through public getters.
 */
package com.garnetia.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar

object TimeAgo {

    /**
     * second is the divisor from milliseconds to seconds; every other unit is a count of seconds,
     * with a month fixed at 30 days and a year at 360 days.
     */
    internal var second = 1000
    internal var minute = 60 * 1
    internal var hour = 60 * 60
    internal var day = 24 * hour
    internal var week = 7 * day
    internal var month = 30 * day
    internal var year = 12 * month

    private val secsansagoPlural = " Secs ago"
    private val secsPlural = " Secs"
    private val secAgoSingular = "Just Now"
    private val secsSingular = "Just Now"
    private val minAgoSingular = " Min ago"
    private val minAgoPlural = " Mins ago"
    private val minSingular = " Min"
    private val minPlural = " Mins"
    private val hoursAgoSingular = " Hour ago"
    private val hoursAgoPlural = " Hours ago"
    private val hourSingular = " Hour"
    private val hourPlural = " Hours"
    private val dayAgoSingular = " Day ago"
    private val dayAgoPlural = " Days ago"
    private val daySingular = " Day ago"
    private val dayPlural = " Days"
    private val weekAgoSingular = " Week ago"
    private val weekAgoPlural = " Weeks ago"
    private val weekSingular = " Week"
    private val weekPlural = " Weeks"
    private val monthAgoSingular = " Month ago"
    private val monthAgoPlural = " Months ago"
    private val monthSingular = " Month"
    private val monthPlural = " Months"

    val secAgo: String
        get() = secAgoSingular

    val secsAgo: String
        get() = secsansagoPlural

    val secOne: String
        get() = secsSingular
    val secs: String
        get() = secsPlural

    val minAgo: String
        get() = minAgoSingular

    val minsAgo: String
        get() = minAgoPlural

    val minOne: String
        get() = minSingular

    val mins: String
        get() = minPlural

    val hourAgo: String
        get() = hoursAgoSingular

    val hoursAgo: String
        get() = hoursAgoPlural

    val hourOne: String
        get() = hourSingular

    val hours: String
        get() = hourPlural

    val dayAgo: String
        get() = dayAgoSingular

    val daysAgo: String
        get() = dayAgoPlural

    val dayOne: String
        get() = daySingular

    val days: String
        get() = dayPlural

    val weekAgo: String
        get() = weekAgoSingular

    val weeksAgo: String
        get() = weekAgoPlural

    val weekOne: String
        get() = weekSingular

    val weeks: String
        get() = weekPlural

    val monthAgo: String
        get() = monthAgoSingular

    val monthsAgo: String
        get() = monthAgoPlural

    val monthOne: String
        get() = monthSingular

    val months: String
        get() = monthPlural

    /**
     * Example: a timestamp 90 seconds old gives diff 90, which is past the 60-second band and
     * below one hour, and 90 / 60 = 1 selects "1 Min ago"; a gap of 7,200 seconds gives "2 Hours
     * ago". Because of Math.abs, a timestamp in the future gets the same label as one equally far
     * in the past.
     */
    fun DateDifference(fromDate: Long): String {

        val diff = Math.abs(((System.currentTimeMillis() - fromDate) / second).toInt())
        var value: String
        if (diff < minute) {
            // A gap of 0 or 1 second yields "Just Now" with no number.
            value = if (diff <= 1) {
                secOne
            } else {
                diff.toString() + secsAgo
            }
        } else if (diff / hour < 1) {

            // Each band divides by its own unit with integer division, so counts are rounded down:
            // 119 seconds still reads as 1 minute, and a count of 1 selects the singular text.
            if (diff / minute <= 1) {
                value = (diff / minute).toString() + minAgo
            } else {

                value = (diff / minute).toString() + minsAgo
            }

        } else if (diff / day < 1) {

            if (diff / hour <= 1) {
                value = (diff / hour).toString() + hourAgo
            } else {

                value = (diff / hour).toString() + hoursAgo
            }

        } else if (diff / week < 1) {

            if (diff / day <= 1) {
                value = (diff / day).toString() + dayAgo
            } else {

                value = (diff / day).toString() + daysAgo
            }

        } else if (diff / month < 1) {

            if (diff / week <= 1) {
                value = (diff / week).toString() + weekAgo
            } else {

                value = (diff / week).toString() + weeksAgo
            }

        } else if (diff / year < 1) {

            if (diff / month <= 1) {
                value = (diff / month).toString() + monthAgo
            } else {

                value = (diff / month).toString() + monthsAgo
            }

        } else {

            // From 360 days on, the label is the timestamp itself, formatted in the device's
            // default time zone and locale.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = fromDate
            val dt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)

            value = dt.toString();

        }
        Log.e("time difference is: ", "" + value);
        return value
    }

    /**
     * Uses the same bands and thresholds as DateDifference, but for most bands it appends suffixes
     * without "ago", giving labels such as "3 Hours".
     */
    fun endDateDifference(fromDate: Long): String {

        val diff = Math.abs(((System.currentTimeMillis() - fromDate) / second).toInt())
        var value: String
        if (diff < minute) {
            // Below 2 seconds it still returns "Just Now"; from 2 to 59 seconds it gives labels
            // such as "45 Secs".
            value = if (diff <= 1) {
                secOne
            } else {
                diff.toString() + secs
            }
        } else if (diff / hour < 1) {

            if (diff / minute <= 1) {
                value = (diff / minute).toString() + minOne
            } else {

                value = (diff / minute).toString() + mins
            }

        } else if (diff / day < 1) {

            if (diff / hour <= 1) {
                value = (diff / hour).toString() + hourOne
            } else {

                value = (diff / hour).toString() + hours
            }

        } else if (diff / week < 1) {

            if (diff / day <= 1) {
                value = (diff / day).toString() + dayAgo
            } else {

                value = (diff / day).toString() + days
            }

        } else if (diff / month < 1) {

            if (diff / week <= 1) {
                value = (diff / week).toString() + weekOne
            } else {

                value = (diff / week).toString() + weeks
            }

        } else if (diff / year < 1) {

            // A 45-day gap gives 45 / 30 = 1, so the label is "1 Month"; a 75-day gap gives "2
            // Months".
            if (diff / month <= 1) {
                value = (diff / month).toString() + monthOne
            } else {

                value = (diff / month).toString() + months
            }

        } else {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = fromDate
            val dt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)

            value = dt.toString();

        }
        Log.e("time difference is: ", "" + value);
        return value
    }


}
