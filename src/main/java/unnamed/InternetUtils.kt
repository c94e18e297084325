/*
 * Reports whether the device has a usable network. On API 23 and newer it uses network
 * capabilities, and on older versions it uses the older network info.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import timber.log.Timber

fun Context.isNetConnected(): Boolean {
    try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing service, active network or capability set each gives false.
            connectivityManager ?: return false
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            return when {
                // Connected to Internet
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> true
            }
        } else {
            // Before API 23 only an active Wi-Fi or mobile network counts, so other types such as
            // Ethernet give false.
            if (connectivityManager != null) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                return (activeNetworkInfo != null
                        && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                        || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE))
            }
        }
    } catch (e: Exception) {
        // Any exception is logged at verbose level and reported as not connected.
        Timber.v(e.toString())
        return false
    }

    // This line is reached only before API 23 when the service is missing.
    return false
}

/**
 * The same check for callers that pass the Context. On the JVM the extension above already has
 * this signature, hence the other name.
 */
@JvmName("isContextNetConnected")
fun isNetConnected(context: Context): Boolean = context.isNetConnected()
