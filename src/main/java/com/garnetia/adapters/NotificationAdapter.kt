/*
 * Binds each notification model to a list row: title and description pass through the app's HTML
 * formatter and are shown as plain trimmed text, an empty description hides its view, and the
 * numeric type id picks a fallback icon and how an optional image URL is built from a stored path
 * prefix. A tap on the row reports its position to the owner, and binding the third-from-last row
 * reports that position so the owner can load more.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.NotificationPushModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_notification.view.*

class NotificationAdapter(
    var context: Context,
    var arrayListNotifications: ArrayList<NotificationPushModel>,
    var onCLickItem: (Int) -> Unit,
    var lastItemReached: (Int) -> Unit
) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayListNotifications.size
    }

    override fun onBindViewHolder(holder: NotificationAdapter.ViewHolder, position: Int) {
        val model = arrayListNotifications[position]

        // The HTML result is turned back into a plain String, so any styling the markup carried is
        // dropped and only its text is shown.
        holder.itemView.txtNotificationTitle.text = MyApplication.getHtmlFormattedString(model.title).toString().trim()
        holder.itemView.txtNotificationDescription.text = MyApplication.getHtmlFormattedString(model.description).toString().trim()
        holder.itemView.txtDaysAgoNotification.text = model.timeAgo
        // Stays empty unless a type branch below sets it; type 3 never does, so those rows never
        // show the large image.
        var notificationImageUrl: String? = ""

        if (model.description.equals("")){
            holder.itemView.txtNotificationDescription.visibility = View.GONE
        } else{
            holder.itemView.txtNotificationDescription.visibility = View.VISIBLE
        }
        // Types 1 and any unknown id prepend a stored prefix to the image name, each under its own
        // preference key, while type 2 uses the image value as the whole URL.
        if (model.notification_type_id == 1) {
            holder.itemView.imgNotification.setImageResource(R.drawable.package_notification)
            notificationImageUrl = if (!model.image.equals("")) SharePref.getSharePreferenceStringValue("image_path_package") + model.image else ""
        }else if (model.notification_type_id == 2) {
            holder.itemView.imgNotification.setImageResource(R.drawable.videos_notifications)
            notificationImageUrl = if (!model.image.equals("")) model.image else ""
        } else if(model.notification_type_id == 3) {
            holder.itemView.imgNotification.setImageResource(R.drawable.quiz_notification)
        } else {
            holder.itemView.imgNotification.setImageResource(R.drawable.package_notification)
            notificationImageUrl = if (!model.image.equals("")) SharePref.getSharePreferenceStringValue("image_path_notification") + model.image else ""
        }

        holder.itemView.relNotificationParent.setOnClickListener {
            onCLickItem(position)
        }
        // Notify the owner when the list is close to its end
        if (position == itemCount - 3) {
            // With 20 items this fires when row 17 is bound; lists of fewer than 3 items never
            // match, and the same row can fire again when it is rebound after scrolling.
            lastItemReached(position)
            Log.d("LASTITEMREACHED", "" + position)
        }


        // Rejects URLs ending in the text null, which is what string concatenation yields when a
        // null image value is appended to the prefix.
        if(notificationImageUrl != "" && !notificationImageUrl!!.endsWith("null")){
            holder.itemView.notificationImage.visibility = View.VISIBLE

            // Glide shows the placeholder drawable until the download finishes, then puts the
            // image into the same view.
            val notifyImageUrl = Glide.with(context).load(notificationImageUrl!!).placeholder(R.drawable.no_notification_placeholder)

            notifyImageUrl.into(holder.itemView.notificationImage)

            Log.d("NOTI_IMG", "img is: "+notificationImageUrl)
        }else{
            // Both branches set visibility because row views are recycled; without this a reused
            // row would keep the previous item's image.
            holder.itemView.notificationImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false))
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
