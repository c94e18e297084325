/*
 * Displays a list of LocationModel names as rows inflated from item_list_dialog and reports taps
 * back to the owner through the onClickItem callback. RecyclerView asks getItemCount for the size,
 * creates holders via onCreateViewHolder, then onBindViewHolder sets each row's text and click
 * listener.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.LocationModel
import kotlinx.android.synthetic.main.item_list_dialog.view.*
import java.util.ArrayList

class LocationAdapter(
    var act: Context,
    var locationList: ArrayList<LocationModel>,
    var onClickItem: (Int) -> Unit,
) : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    class ViewHolder(v : View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return locationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.txtLocation.text = locationList[position].name

        holder.itemView.txtLocation.setOnClickListener {
            // Passes the row index known at bind time, not the model itself, so the caller must
            // resolve it against its own list.
            onClickItem.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v : View = LayoutInflater.from(act).inflate(R.layout.item_list_dialog, parent,false)
        return ViewHolder(v)
    }
}
