/*
 * Lists the options of a reported question as numbered rows, each with option text rendered by
 * MyApplication.handleBase64 into a container and an optional image loaded with Glide. The stored
 * "selected_language" preference picks the content: "en" uses option and optionImage, and any
 * other value uses optionHindi and optionsHindiImage. Image URLs are built by prefixing the stored
 * "image_path_option" value to the image name. Every row gets the unselected option background,
 * and there is no selection or click handling.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.ReportedOptionsModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_reported_options.view.*

class ReportedOptionsAdapter(
    val context: Context,
    var optionsArrayList: ArrayList<ReportedOptionsModel>
) :
    RecyclerView.Adapter<ReportedOptionsAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return optionsArrayList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: ReportedOptionsModel = optionsArrayList[position]
        // Rows are numbered from 1 with a trailing dot, e.g. position 2 shows "3.".
        holder.itemView.txtSerialNumber.text =
            "" + (position + 1) + "."
        // Visibility is decided from option and optionImage alone, even when the Hindi fields are
        // shown: with empty text the row shows only if there is an image, and with text both
        // containers show.
        if (model.option.isEmpty()) {
            holder.itemView.linOptionsParent.visibility =
                if (model.optionImage.isEmpty()) View.GONE else View.VISIBLE
        } else {
            holder.itemView.containerOptionReport.visibility = View.VISIBLE
            holder.itemView.linOptionsParent.visibility = View.VISIBLE
        }
        holder.itemView.imgOption.visibility =
            if (model.optionImage.isEmpty()) View.GONE else View.VISIBLE
        // A recycled row still holds the option content rendered for its previous item.
        holder.itemView.optionDataContainerReport.removeAllViews()
        // Any value other than "en", including a missing preference, takes the Hindi branch.
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en") {
            MyApplication.handleBase64(
                model.option,
                holder.itemView.context,
                holder.itemView.optionDataContainerReport
            )
            if (model.optionImage.isNotEmpty()) {
                val imageUrl =
                    SharePref.getSharePreferenceStringValue("image_path_option") + model.optionImage

                Glide.with(context).load(imageUrl).into(holder.itemView.imgOption)
            }
        } else {
            MyApplication.handleBase64(
                model.optionHindi,
                holder.itemView.context,
                holder.itemView.optionDataContainerReport
            )
            if (model.optionsHindiImage.isNotEmpty()) {
                val imageUrl =
                    SharePref.getSharePreferenceStringValue("image_path_option") + model.optionsHindiImage
                Glide.with(context).load(imageUrl).into(holder.itemView.imgOption)
            }
        }

        // The background is reset on each bind, so every recycled row shows the unselected look.
        holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_reported_options, parent, false)
        );
    }
}
