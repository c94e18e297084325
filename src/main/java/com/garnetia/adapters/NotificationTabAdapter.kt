/*
 * Supplies the tab strip of a RecyclerTabLayout linked to a ViewPager, one tab per model showing
 * its tab name. The tab at the base class's current indicator position gets the selected styling
 * and the others the unselected styling, and a tap on a tab hands its index to the owner's
 * callback.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.models.NotificationTabModel
import com.nshmura.recyclertablayout.RecyclerTabLayout
import kotlinx.android.synthetic.main.item_notifications_header.view.*

class NotificationTabAdapter(
    var context: Context,
    viewPager: ViewPager?,
    var arrayList: ArrayList<NotificationTabModel>,
    var onClick: (Int) -> Unit
) :
    RecyclerTabLayout.Adapter<NotificationTabAdapter.ViewHolder>(viewPager) {

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = arrayList[position]
        // Each branch sets the marker, background and text colour together so a recycled tab view
        // never keeps the other state's styling.
        if (position == currentIndicatorPosition) {
            holder.itemView.imgNotificationSelected.visibility = View.VISIBLE
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_selected)
            holder.itemView.txtNotificationType.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.itemView.imgNotificationSelected.visibility = View.GONE
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_unselected)
            holder.itemView.txtNotificationType.setTextColor(Color.parseColor("#000000"))
        }

        holder.itemView.txtNotificationType.text = model.tabName
        holder.itemView.linTestPapersBackground.setOnClickListener {
            // Only reports the index; this adapter does not change the indicator or the pager page
            // itself.
            onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the layout params declared on the item layout's root are
        // not applied.
        var view = LayoutInflater.from(context).inflate(R.layout.item_notifications_header, null)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
