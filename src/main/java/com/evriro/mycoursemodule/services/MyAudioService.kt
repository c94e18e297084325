package com.evriro.mycoursemodule.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager

class MyAudioService : Service() {

    /**
     * Shows the audio manager's active notification in the foreground under the
     * given "NotificationId" extra; a missing or zero id stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationId = intent?.extras?.getInt("NotificationId", 0) ?: 0
        if (notificationId == 0) {
            stopForeground(true)
            stopSelf()
        } else {

            val notification = MyExoPlayerAudioManager.activeNotification
            startForeground(notificationId, notification)
        }

        // The base Service's return value is START_STICKY on current targets. A restart then
        // arrives with a null intent, which takes the stop branch.
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Binding is not supported; the service is only driven by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
