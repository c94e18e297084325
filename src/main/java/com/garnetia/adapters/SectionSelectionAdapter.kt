/*
 * Shows a list of sections, each with a checkbox image that reflects the SectionModel's isSelected
 * flag. Taps are reported by position through onClickItem. The adapter does not toggle isSelected
 * itself, so the caller must update the model and notify the adapter before the checkbox changes.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.SectionModel

class SectionSelectionAdapter(
    var context: Context,
    var arrayListSection: ArrayList<SectionModel>,
    var onClickItem: (position: Int) -> Unit
) :
    RecyclerView.Adapter<SectionSelectionAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun getItemCount(): Int {
        return arrayListSection.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without a parent, so the root layout parameters of
        // item_section_selection are not resolved against the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_section_selection, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListSection.get(position)
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionName).text = model.name

        // Both branches set an image, so a recycled row never keeps the checkbox state of a
        // previous item.
        if (model.isSelected) {
            holder.itemView.findViewById<ImageView>(ViewIds.imgSectionSelection)
                .setImageResource(R.drawable.checkbox_selected)
        } else {
            holder.itemView.findViewById<ImageView>(ViewIds.imgSectionSelection).
            setImageResource(R.drawable.checkbox_unselected)
        }

        holder.itemView.findViewById<RelativeLayout>(ViewIds.relSectionParent).setOnClickListener {
            // The position is captured at bind time and stays correct only while the list is not
            // reordered without rebinding.
            onClickItem.invoke(position)
        }
    }
}
