/*
 * Shows FilterPaperModel entries as selectable filter chips, each labelled by
 * MyApplication.getStringByLocale with the model's id. A tap only passes the row position to
 * onClick. The adapter changes no selection itself, so the caller must update isSelected and
 * refresh the list for the highlight to move.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.FilterPaperModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_package_filter.view.*

class PackageFilterAdapter(
    val context: Context,
    var list: ArrayList<FilterPaperModel>,
    var onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<PackageFilterAdapter.PackageFilterViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PackageFilterViewHolder, position: Int) {
        val model: FilterPaperModel = list[position]
        holder.itemView.filterTv.text = MyApplication.getStringByLocale(context, model.id)
        // The position reported is the one captured when this row was bound, so rows must be
        // rebound after items move for it to match the list.
        holder.itemView.filterTv.setOnClickListener {
            onClick.invoke(position)
        }

        // Both branches set the background and text colour, so a recycled chip never keeps the
        // other state's styling.
        if (model.isSelected) {
            holder.itemView.filterTv.setBackgroundResource(R.drawable.custom_test_paper_selected)
            holder.itemView.filterTv.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.itemView.filterTv.setBackgroundResource(R.drawable.custom_test_paper_unselected)
            holder.itemView.filterTv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageFilterViewHolder {
        return PackageFilterViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_package_filter,
                parent,
                false
            )
        )
    }

    // Holds no fields; the chip is reached through the synthetic property on itemView.
    class PackageFilterViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
