/*
 * Binds PerformanceModel entries to RecyclerView rows, showing a title, an icon and a value. Each
 * bind first restores the default background and title colour that the ViewHolder saved when it
 * was created. It then may override one of them by matching the title against localized strings.
 * This keeps a recycled row from carrying the previous item's styling.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.models.PerformanceModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_overall_performance.view.*

class OverallPerformanceAdapter(var context: Context, var arrayListperformance: ArrayList<PerformanceModel>) :
    RecyclerView.Adapter<OverallPerformanceAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayListperformance.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val performance = arrayListperformance[position]
        holder.itemView.txtTitlePerformance.text = performance.title
        holder.itemView.imfPerformance.setImageResource(performance.icon)

        // For example, value 45 with outOf 60 shows as 45/60, while an empty outOf shows only 45.
        if (performance.outOf.isNotEmpty()) {
            holder.itemView.txtValuePerformance.text = "${performance.value}/${performance.outOf}"
        } else {
            holder.itemView.txtValuePerformance.text = performance.value
        }

        // Each performance item gets its own background or title colour
        holder.itemView.itemLayout.background = holder.defaultBackground
        // Restoring the saved colour state list undoes a toppers colour that an earlier bind of
        // this recycled row may have set.
        holder.itemView.txtTitlePerformance.setTextColor(holder.defaultTitleColors)
        // Titles are compared with localized strings, so they must come from the same resources.
        // The first matching branch wins, and a title that matches none keeps the defaults
        // restored just above.
        when {
            performance.title == context.getString(R.string.score) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_score_bg)
            }
            performance.title == context.getString(R.string.rank) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_rank_bg)
            }
            performance.title == context.getString(R.string.accuracy) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_accuracy_bg)
            }
            performance.title == context.getString(R.string.time_spent) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_time_spent_bg)
            }
            performance.title == context.getString(R.string.percentage) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_percentage_bg)
            }
            performance.title == context.getString(R.string.attempted_question) -> {
                holder.itemView.itemLayout.setBackgroundResource(R.drawable.analysis_attempted_bg)
            }
            // The two toppers rows keep the default background and change only the title colour.
            performance.title == context.getString(R.string.toppers) -> {
                holder.itemView.txtTitlePerformance.setTextColor(ContextCompat.getColor(context, R.color.toppers_color))
            }
            performance.title == context.getString(R.string.toppers_percentage) -> {
                holder.itemView.txtTitlePerformance.setTextColor(ContextCompat.getColor(context, R.color.toppers_percent_color))
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false keeps the layout's params and leaves
        // attaching the row to RecyclerView.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_overall_performance,
                parent, false
            )
        )
    }

    // Rows reach their child views through synthetic properties on itemView. The holder stores
    // only the row's original background and title colours.
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * These are read once at creation, before any bind has changed the row, so they hold the
         * layout's own styling.
         */
        val defaultBackground = v.itemLayout.background
        val defaultTitleColors = v.txtTitlePerformance.textColors
    }
}
