/*
 * Supplies the media notification's title, tap action and large icon from one AudioModel and an
 * optional bitmap fixed at construction. The player argument is not used to choose between items,
 * so every item in the player shows the same description.
 */
package com.evriro.mycoursemodule.course.audioPlayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.evriro.mycoursemodule.data.AudioModel

class DescriptionAdapter(
    private val context: Context,
    private val audioModel: AudioModel,
    private val bitmap: Bitmap? = null
) : PlayerNotificationManager.MediaDescriptionAdapter {
    /**
     * A missing audioTitle becomes an empty string because this override must return a non-null
     * String.
     */
    override fun getCurrentContentTitle(player: Player): String {
        return audioModel.audioTitle ?: ""
    }

    override fun getCurrentContentText(player: Player): String? {
        return null
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update one
     * PendingIntent. SINGLE_TOP reuses the target activity if it is already on top.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        player.currentWindowIndex
        val intent = Intent("com.kautilyaclasses.app.activities.HomeActivity").apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        return PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The constructor bitmap is returned synchronously and the callback is never used, so a null
     * bitmap means no large icon.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        player.currentWindowIndex

        return bitmap
    }
}
