package com.garnetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.garnetia.activities.HomeActivity
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.utils.SharePref
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android does under Robolectric: the launcher activity (or a given intent), then
 * each screen the current one starts, letting the main looper and the network settle in between.
 */
object AppRun {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts the manifest's MAIN/LAUNCHER activity (or [intent]) and follows the screens it opens. */
    fun start(intent: Intent? = null, hops: Int = 8): Activity {
        // A new run of the app: no screen of an earlier run stays alive (their observers of shared data would still answer).
        live.forEach { runCatching { it.pause().stop().destroy() } }
        live.clear()
        // A new process opens the database anew, in this run's files: Robolectric keeps the app's statics between
        // tests, and MyDB would go on serving an earlier test's database.
        MyDB::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        // An installed app is signed; Robolectric's package record has no signature until given one.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature(byteArrayOf(1, 2, 3, 4)))
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1e7c0de0d1e5a1")
        // A device with internet has a validated network (WorkManager's CONNECTED constraint needs it);
        // Robolectric's active network is connected but never validated.
        val net = context.getSystemService(ConnectivityManager::class.java)
        val caps = NetworkCapabilities(net.getNetworkCapabilities(net.activeNetwork))
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        // A device sets WorkManager up by the manifest's WorkManagerInitializer provider; Robolectric runs no providers.
        try { WorkManager.getInstance(context) } catch (e: IllegalStateException) { WorkManager.initialize(context, Configuration.Builder().build()) }
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            .let { it.setClassName(context, context.packageManager.queryIntentActivities(it, 0)[0].activityInfo.name) }
        return follow(open(launch), hops)
    }

    /** Opens the screens [activity] starts, one after another, and returns the last. */
    fun follow(activity: Activity, hops: Int = 8): Activity {
        var current = activity
        repeat(hops) {
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = open(next)
        }
        return current
    }

    /** The screens opened and not yet destroyed. */
    private val live = ArrayList<ActivityController<out Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).also { live.add(it) }.setup().visible().get().also { settle() }
    }

    /** Runs the main looper (its clock too) for a while so delayed posts and network answers come back. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // As Android does, a finished screen is destroyed, and its observers stop.
            live.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
            Thread.sleep(20)
        }
    }

    /**
     * Signs [mobile] in and starts the app from the launcher; on the exam choice (ShowCategoryActivity)
     * picks the tile named [exam] and goes on, as a new member does, to Home (which stores that
     * exam as the selected one). A member who chose before lands on Home straight away.
     */
    fun home(mobile: String, exam: String = "Banking"): HomeActivity {
        signIn(mobile)
        val choice = start()
        if (choice is HomeActivity) return choice
        val list = choice.findViewById<RecyclerView>(R.id.rvExamsList)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { exam in texts(it) }.performClick()
        choice.findViewById<View>(R.id.txtCategoryNext).performClick()
        settle()
        return follow(choice) as HomeActivity
    }

    /** The texts a view and its children show. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs [mobile] in at the backend stand-in with the OTP it "sends", as a user would. */
    fun signIn(mobile: String): JSONObject {
        val client = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            client.newCall(Request.Builder().url("https://lms.example/api/$path").post(body).build()).execute()
                .use { return JSONObject(it.body!!.string()) }
        }
        post("version-2/send-otp", "mobile_number" to mobile)
        val code = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")
        val data = post("version-2/mobile-number-register", "mobile_number" to mobile, "one_time_password" to code,
            "platform" to "ANDROID").getJSONObject("_data")
        SharePref.saveSharedPreferenceStringValue("access_token", data.getString("access_token"))
        SharePref.saveSharedPreferenceStringValue("selected_language", "en")
        SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
        return data
    }
}
