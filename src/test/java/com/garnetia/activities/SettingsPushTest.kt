package com.garnetia.activities

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.garnetia.AppRun
import com.garnetia.R
import com.garnetia.activities.PackagesJobsTest.Companion.api
import com.garnetia.AppRun.home
import com.garnetia.AppRun.tap
import com.garnetia.activities.JobsBookmarksTest.Companion.drawer
import com.garnetia.fcm.MyFirebaseMessagingService
import com.garnetia.models.NotificationVideoModel
import com.garnetia.utils.SharePref
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Settings (push switch, theme, change password) and FCM pushes shown, routed and their token kept in sync. */
@RunWith(RobolectricTestRunner::class)
class SettingsPushTest {
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        // as FCM delivers a data message: sender, message id and the data keys in one bundle
        putString("from", "1234567890"); putString("google.message_id", "0:1")
        data.forEach { putString(it.first, it.second) }
    })

    /** The night mode is kept across tests; the next app starts in the default one, as on a fresh install. */
    @After
    fun lightAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun pushStatus() = api("user").getJSONObject("_data").getBoolean("push_notification")

    /**
     * The switch turns the member's pushes off and on at the server, and a push is shown only while
     * they are on; change password opens; Dark survives Home's restart, which shows light texts on a dark background.
     */
    @Test
    fun settingsSwitchThemeAndChangePassword() {
        val homes = ArrayList<Activity>()
        AppRun.context.let { it as Application }.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is HomeActivity) homes.add(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        val settings = drawer(home("98" + (10000000 + (Math.random() * 89999999).toInt())), "Settings") as SettingsActivity
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = AppRun.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val quiz = push("notification_type_id" to "3", "title" to "Daily quiz", "description" to "Today's quiz is up",
            "quiz_details" to "{\"quiz_slug\":\"arithmetic-warm-up\"}")
        tap(settings, "Notifications")
        val off = pushStatus()
        service.onMessageReceived(quiz)
        val whileOff = shadowOf(manager).allNotifications.size
        tap(settings, "Notifications")
        service.onMessageReceived(quiz)
        assertEquals(listOf(false, 0, true), listOf(off, whileOff, pushStatus()))
        assertEquals(listOf("Daily quiz"), shadowOf(manager).allNotifications.map { it.extras.getString("android.title") })

        tap(settings, "Change Password")
        assertTrue(AppRun.follow(settings, 1) is UpdatePasswordActivity)

        tap(settings, "Change Theme")
        val theme = AppRun.follow(settings, 1)
        // The theme screen asks for its restart twice (AppCompat's and its own recreate()). A device
        // merges the two; Robolectric runs each restart inside the one before, and a nested window
        // teardown fails. The restarts go on in the next rounds.
        try { tap(theme, "Dark") } catch (e: IllegalStateException) { if (e.message?.contains("synchronization") != true) throw e }
        repeat(5) { try { AppRun.settle(1000) } catch (e: IllegalStateException) { if (e.message?.contains("synchronization") != true) throw e } }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("DARK", SharePref.getSharePreferenceStringValue("current_theme"))
        assertTrue(homes.size > 1)
        assertTrue(homes.last().findViewById<SwitchCompat>(R.id.darkThemeSwitch).isChecked)
        assertEquals(listOf(false, true, true, true), HomeJobsTest.light(homes.last() as HomeActivity))
    }

    /**
     * The member's notifications, delivered as pushes, are shown and open the package, the
     * video (with its title) or, through Home, the quiz; a new token reaches the server.
     */
    @Test
    fun pushShownRoutedAndTokenSynced() {
        val home = home("9811100040")
        tap(home, "Notifications")
        val notifications = AppRun.follow(home, 1) as NotificationActivity
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = AppRun.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun synced() = StandIn.logFile().readLines().count { it.contains("/api/user/update-fcm-token -> 200") }
        val before = synced()
        service.onNewToken("fcm-token-j44")
        AppRun.settle()
        assertEquals("fcm-token-j44", SharePref.getSharePreferenceStringValue("push_token"))
        assertEquals(before + 1, synced())

        // all are shown at once, the member's notifications and, after a logout's wipe of the
        // preferences, a second quiz, and each opens its own item
        notifications.arrayListNotification.map {
            push("notification_type_id" to "${it.notification_type_id}", "title" to it.title,
                "description" to it.description, "package_id" to "${it.package_id}", "package_details" to it.packageDetails,
                "video_id" to "${it.videoId}", "video_details" to it.videoDetailsJson, "quiz_details" to it.quizDetailsJson)
        }.forEach { service.onMessageReceived(it) }
        SharePref.clearSharedPreference()
        service.onMessageReceived(push("notification_type_id" to "3", "title" to "Reasoning quiz", "quiz_details" to "{\"quiz_slug\":\"reasoning-starter\"}"))
        val shown = shadowOf(manager).allNotifications.associate { it.extras.getString("android.title") to shadowOf(it.contentIntent).savedIntent }
        assertEquals(setOf("New mock test", "New video", "New quiz", "Reasoning quiz"), shown.keys)
        assertEquals(PackageDetailsActivity::class.java.name, shown["New mock test"]!!.component!!.className)
        assertEquals("IBPS PO Mock Series", shown["New mock test"]!!.getStringExtra("package_name"))
        assertEquals(VideoDetailsActivity::class.java.name, shown["New video"]!!.component!!.className)
        assertEquals("Squares in seconds", (shown["New video"]!!.getSerializableExtra("notification_video_model") as NotificationVideoModel).videoName)
        assertEquals(HomeActivity::class.java.name, shown["New quiz"]!!.component!!.className)
        assertEquals("{\"quiz_slug\":\"arithmetic-warm-up\"}", shown["New quiz"]!!.getStringExtra("quiz_data"))
        assertEquals("{\"quiz_slug\":\"reasoning-starter\"}", shown["Reasoning quiz"]!!.getStringExtra("quiz_data"))
    }
}
