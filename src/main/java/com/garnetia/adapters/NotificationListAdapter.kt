/*
 * Shows a list of exactly ten rows that all carry the same fixed title text; it takes no data and
 * uses its context only to inflate the row layout.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import kotlinx.android.synthetic.main.item_notification_list.view.*

class NotificationListAdapter(var context: Context) :
    RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: NotificationListAdapter.ViewHolder, position: Int) {
        holder.itemView.txtNotificationTitle.text = "SBI Clerk Prelims 2019 Test Series"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false))
    }

    override fun getItemCount(): Int {
        // The count is constant and binding ignores the position, so every row looks the same.
        return 10
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
