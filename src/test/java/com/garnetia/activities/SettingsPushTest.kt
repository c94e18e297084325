package com.garnetia.activities

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.garnetia.AppRun
import com.garnetia.R
import com.garnetia.fcm.MyFirebaseMessagingService
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J47 push switch in settings and J44 an FCM push shown only while that switch is on. */
@RunWith(RobolectricTestRunner::class)
class SettingsPushTest {
    @Test
    fun settingsSwitchTurnsPushOn() {
        AppRun.signIn("98" + (10000000 + (Math.random() * 89999999).toInt()))
        val start = AppRun.start()
        Navigations.goToSettings(start)
        val settings = AppRun.follow(start, 1)
        settings.findViewById<SwitchCompat>(R.id.seitchNoification).performClick()
        AppRun.settle()
        assertTrue(SharePref.getSharedPreferennceBooleanValue("notification_status"))
    }

    @Test
    fun pushIsShownOnlyWhenEnabled() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = AppRun.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // as FCM delivers a data message: sender, message id and the data keys in one bundle
        val push = { RemoteMessage(Bundle().apply {
            putString("from", "1234567890"); putString("google.message_id", "0:1")
            putString("notification_type_id", "3"); putString("title", "Daily quiz"); putString("description", "Today's quiz is up")
            putString("quiz_details", "{\"quiz_id\":1}") }) }
        SharePref.saveSharedPreferenceBooleanValue("notification_status", false)
        service.onMessageReceived(push())
        assertEquals(0, shadowOf(manager).allNotifications.size)
        SharePref.saveSharedPreferenceBooleanValue("notification_status", true)
        service.onMessageReceived(push())
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Daily quiz", shown.extras.getString("android.title"))
        assertEquals(HomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
