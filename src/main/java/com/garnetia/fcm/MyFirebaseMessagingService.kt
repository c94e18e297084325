/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and turns each data message into a
 * system notification. onMessageReceived hands the data map to handleDataPayload. That method
 * reads string fields, with defaults, into a NotificationPushModel and calls sendNotification only
 * when the stored notification setting is on. sendNotification picks the target screen and extras
 * by notification_type_id and builds the image URL from stored base paths. It then numbers the
 * notification from a counter in its own preferences file, downloads a picture with
 * getBitmapfromUrl when there is an image, and posts everything on one high-importance channel.
 * onNewToken stores each new token and reports it to the server only when an access token is
 * stored.
 */
package com.garnetia.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.activities.LiveTestActvity
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.apiCalls.Home
import com.garnetia.models.NotificationPushModel
import com.garnetia.models.NotificationVideoModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.utils.SharePref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService:FirebaseMessagingService(){

    override fun onMessageReceived(msgReceived: RemoteMessage) {
        super.onMessageReceived(msgReceived)
        Log.d("FCM_MESSAGE", msgReceived.toString())
        Log.d("FCM_NOTIFICATION_TITLE", msgReceived.notification?.title.toString()+"")
        Log.d("FCM_NOTIFICATION_BODY", msgReceived.notification?.body.toString()+"")
        Log.d("FCM_DATA", msgReceived.data.toString()+"")

        try {
            // Only the data map drives what is shown; the title and body of the notification part
            // are only logged above.
            handleDataPayload(msgReceived.data)
        } catch (e: Exception) {
        }
    }

    override fun onNewToken(fcmTokenReceived: String) {
        super.onNewToken(fcmTokenReceived)
        Log.d("FCM_TOKEN_NEW", "$fcmTokenReceived")

        // The token is stored whether or not the user is signed in.
        SharePref.saveSharedPreferenceStringValue("push_token", fcmTokenReceived)
        // Only signed-in users send the new token to the server
        if (SharePref.getSharePreferenceStringValue("access_token").isNotEmpty()){
            Home.updateFirebaseToken(fcmTokenReceived, this)
        }
    }

    fun handleDataPayload(data: Map<String, String>?) {
        try {
            if (data != null) {
                Log.d("FCM_HashInJson", ""+JSONObject(data))
                // Numeric fields go through toInt, so a missing key gives 0, while a non-numeric
                // value throws NumberFormatException. The catch below then logs it and no
                // notification is shown. A type id of 0 falls to the general branch of
                // sendNotification.
                val notification_type_id=data["notification_type_id"]?.toInt()?:0
                val title=data["title"]?:getString(R.string.app_name)
                val description=data["description"]?:getString(R.string.app_name)
                val package_id=data["package_id"]?.toInt()?:0
                // Defaults to an empty JSON object, so a type 1 message without details parses
                // fine but fails at the first required field in sendNotification, and the failure
                // is caught here.
                val package_details=data["package_details"]?:"{}"
                val quiz_id=data["quiz_id"]?.toInt()?:0
                val video_id=data["video_id"]?.toInt()?:0
                val quiz_details: String = data["quiz_details"]?:""
                val video_details: String = data["video_details"]?:""
                val image:String=data["image"]?:""

                val notification=NotificationPushModel(
                    notification_type_id,
                    title,
                    description,
                    package_id,
                    package_details,
                    null,
                    quiz_id,
                    video_id,
                    quiz_details,
                    video_details,
                    image
                )
                // When this setting is off the message is parsed but nothing is posted.
                if (SharePref.getSharedPreferennceBooleanValue("notification_status")){
                    sendNotification(notification)
                }
            }
        } catch (e: Exception) {Log.d("FCM_NotificationExc", e.toString())}
    }

    fun sendNotification(notification: NotificationPushModel) {
        var intent: Intent
        // Stays empty for types 3 and 6, so those notifications never get a big picture.
        var image_url:String=""
        if (notification.notification_type_id==1){
            intent = Intent(this, HomeActivity::class.java)
            // Every field read here must be present: get returns null for a missing key, the next
            // call then throws, and handleDataPayload catches it, so no notification appears.
            val packageObject=JsonParser().parse(notification.packageDetails).asJsonObject
            val package_slug=packageObject.get("package_slug").getAsString()
            val category_slug=packageObject.get("category_slug").getAsString()
            val package_id=packageObject.get("package_id").asInt
            val category_id=packageObject.get("category_id").asInt
            val package_price=packageObject.get("package_price").getAsString()
            val package_title=packageObject.get("package_title").getAsString()
            val category_name=packageObject.get("category_name").getAsString()

            intent = Intent(this, PackageDetailsActivity::class.java)
            intent.putExtra("package_slug", package_slug)
            intent.putExtra("category_slug", category_slug)
            intent.putExtra("package_id", package_id)
            intent.putExtra("package_name", package_title)
            intent.putExtra("package_price", package_price)
            intent.putExtra("transaction_count", 0)
            intent.putExtra("category_id", category_id)
            intent.putExtra("paper_type", "[]")
            // The stored base path is prefixed to the image name, e.g. base "img/" and image
            // "a.png" give "img/a.png".
            image_url=if (notification.image!=""){
                SharePref.getSharePreferenceStringValue("image_path_package")+notification.image
            } else {""}
        } else if (notification.notification_type_id==3){
            intent = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the app's existing task, so HomeActivity starts as
            // the only activity and receives quiz_data.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("quiz_data", notification.quizDetailsJson)
        } else if (notification.notification_type_id==2){
            val videoObject=JsonParser().parse(notification.videoDetailsJson).asJsonObject
            val video_id=videoObject.get("video_id").asInt
            val video_title=videoObject.get("title").getAsString()
            val youtube_url=videoObject.get("youtube_url").getAsString()
            val faculty_id=videoObject.get("faculty_id").asInt
            val duration=MyApplication.convertJsonIntoString(videoObject.get("duration"))
            val thumbnail=videoObject.get("thumbnail").getAsString()
            val video_category_id=videoObject.get("video_category_id").asInt
            val video_category_name=videoObject.get("video_category_name").getAsString()
            val video_category_slug=videoObject.get("video_category_slug").getAsString()
            // hindi_title is the only optional field; all the others must be present, as in the
            // type 1 branch.
            val hindi_title=if (videoObject.has("hindi_title")) videoObject.get("hindi_title").asString else ""
            val notificationVideoModel= NotificationVideoModel(
                video_id,
                video_title,
                hindi_title,
                youtube_url,
                faculty_id,
                duration,
                thumbnail,
                video_category_id,
                video_category_name,
                video_category_slug,
                0
            )
            intent = Intent(this, VideoDetailsActivity::class.java)
            intent.putExtra("video_category_slug", video_category_slug)
            intent.putExtra("notification_video_model", notificationVideoModel)
            // Unlike the other branches, the video image is used as sent, with no base path
            // prefixed.
            image_url=if (notification.image!=""){notification.image} else {""}
        } else if (notification.notification_type_id==6){
            intent = Intent(this, LiveTestActvity::class.java)
        } else{
            intent = Intent(this, HomeActivity::class.java)
            var category_list=ArrayList<OverFlowMenuModel>()
            val categoryListJson=SharePref.getSharePreferenceStringValue("over_flow_menu")
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // OverFlowMenuModel objects rather than plain maps.
            category_list = Gson().fromJson<ArrayList<OverFlowMenuModel>>(categoryListJson, object :
                TypeToken<ArrayList<OverFlowMenuModel>>(){}.type)
            intent.putExtra("category_list", category_list)
            // CLEAR_TOP with NEW_TASK reuses a running HomeActivity and finishes any activities
            // above it.
            intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            image_url=if (notification.image!=""){
                SharePref.getSharePreferenceStringValue("image_path_notification")+notification.image
            } else {""}
        }

        // Job notifications take their image from the jobs image path
        if (notification.notification_type_id==4 && notification.image!=""){
            // Type 4 has no branch of its own, so it opens HomeActivity through the general
            // branch; only the image prefix set there is replaced here.
            image_url=SharePref.getSharePreferenceStringValue("jobs_image_path")+notification.image
        }
        // FLAG_ONE_SHOT lets this intent be sent only once. Each notification takes the next stored
        // number as its request code and its id, so it opens its own item and replaces none shown.
        // The number has its own preferences file, which no logout clears.
        val pushIds=getSharedPreferences("push_ids", Context.MODE_PRIVATE)
        // For example, a stored 7 becomes 8, which is saved back and used as both the request code
        // and the notification id. apply writes to disk later, but the in-memory value changes at
        // once, so the next message reads 8.
        val pushId=pushIds.getInt("push_id", 0)+1
        pushIds.edit().putInt("push_id", pushId).apply()
        var pendingIntent=PendingIntent.getActivity(
            this,
            pushId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        // The launcher icon is the default large icon and is replaced by the downloaded picture
        // when one loads.
        val icon= BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val channelId="com.example.app"
        val defaultSound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // setAutoCancel removes the notification once it is tapped.
        var builder = NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.white_notification_icon).setContentTitle(notification.title).setLargeIcon(icon).setSound(defaultSound).setAutoCancel(true).setContentIntent(pendingIntent)

        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        if (image_url!=""){
            // Fetches over the network on the calling thread; FirebaseMessagingService delivers
            // messages off the main thread. A failed download still yields null, and that null is
            // passed into the style.
            val bitmap:Bitmap?=getBitmapfromUrl(image_url)
            // bigLargeIcon(null) hides the large icon while expanded, so the picture appears only
            // once; collapsed, the picture shows as the large icon.
            builder = builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)).setLargeIcon(bitmap)
        }

        var notificationManager:NotificationManager=(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Channels exist only from Android O; on older versions the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            val importance=NotificationManager.IMPORTANCE_HIGH
            // Re-creating a channel with an id that already exists leaves the user's settings in
            // place, so these light and vibration values take effect only the first time.
            val channelOreo=NotificationChannel(channelId, "Channel one", importance)
            channelOreo.enableLights(true)
            channelOreo.lightColor=Color.RED
            channelOreo.enableVibration(true)
            // The values alternate wait and vibrate durations in milliseconds, starting with a
            // wait.
            channelOreo.vibrationPattern= longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(channelOreo)
        }
        // The id is unique per message, so earlier notifications stay visible rather than being
        // replaced.
        notificationManager.notify(pushId, builder.build())
    }

    /**
     * Returns null on any failure, such as a malformed URL, a connection or HTTP error, or an
     * unreadable stream; decodeStream also returns null for data it cannot decode.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        return try {
            val url= URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                // use closes the stream even when decoding throws, and the finally below
                // disconnects in every case.
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("awesome", "Error in getting notification image: "+e.localizedMessage)
            null
        }
    }
}
