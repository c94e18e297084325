/*
 * Binds PerformanceModel entries to RecyclerView rows, each showing a title, an icon resource and
 * a value. The ViewHolder keeps no references, so onBindViewHolder looks up the three child views
 * on every bind. An empty value is shown as "0 s".
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.app.R
import com.garnetia.models.PerformanceModel

import java.util.ArrayList

class QueAnalyticsAdapter(
    var context: Context,
    var arrayListperformance: ArrayList<PerformanceModel>,
) : RecyclerView.Adapter<QueAnalyticsAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun getItemCount(): Int = arrayListperformance.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modelPerformance = arrayListperformance[position]

        holder.itemView.findViewById<AppCompatTextView>(R.id.txtTitlePerformance).text =
            modelPerformance.title
        holder.itemView.findViewById<ImageView>(R.id.imfPerformance)
            .setImageResource(modelPerformance.icon)

        // Both branches set the text, so a recycled row never keeps an earlier value.
        if (modelPerformance.value.isEmpty()){
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtValuePerformance).text="0 s"
        }else{
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtValuePerformance).text= modelPerformance.value
        }
    }

    /**
     * The row is inflated against the parent but not attached, since RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                com.garnetia.R.layout.item_que_analytics, parent, false
            )
        )
    }
}
