/*
 * Formats byte counts as megabytes with two decimals and an English decimal point for progress
 * text; for example, 1572864 and 3145728 bytes give "1.50Mb/3.00Mb".
 */
package com.evriro.mycoursemodule.utils

import java.util.Locale

object FileUtils {
    fun formatMegabytes(bytes: Long): String {
        val megabytes = bytes / 1048576.0
        return String.format(Locale.ENGLISH, "%.2fMb", megabytes)
    }

    fun getProgressDisplayLine(currentBytes: Long, totalBytes: Long): String? {
        val currentFilePartMessage = formatMegabytes(currentBytes)
        val totalFilePartMessage = formatMegabytes(totalBytes)
        return "$currentFilePartMessage/$totalFilePartMessage"
    }
}
