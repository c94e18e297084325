/*
 * Binds one quiz answer option per RecyclerView row, drawing the option's content into a container
 * through MyApplication.handleBase64 and an optional image loaded by Glide from a stored path
 * prefix plus the option's file name. Two modes share the binding. In answering mode, each
 * option's isSelected flag picks the check icon and the row background. In solution mode, the
 * correct option is marked green and a wrong pick by the user is marked red. Taps on the row, the
 * icon or the image only pass the row position to reset, and only outside solution mode; this
 * adapter never changes isSelected itself.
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
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.SharePref

import kotlinx.android.synthetic.main.item_options.view.*

import java.util.ArrayList

/**
 * languageSelected equal to 1 picks the primary text and image. userOptionSelectedId is compared
 * with each option's optionsId in solution mode, and 0 means no option was chosen.
 */
class QuizOptionsAdapter(
    val context: Context,
    var optionsArrayList: ArrayList<QuizOptionsModel>,
    var isFromSolution: Boolean = false,
    var languageSelected: Int,
    var userOptionSelectedId: Int,
    var reset: (Int) -> Unit
) :
    RecyclerView.Adapter<QuizOptionsAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return optionsArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = optionsArrayList[position]
        // The row is hidden only when both the option text and its image are empty. This check
        // reads the primary fields even when another language is selected. The image view itself
        // is shown or hidden below, by the selected language's image.
        holder.itemView.linOptionsParent.visibility =
            if (obj.option.isEmpty() && obj.optionImage.isEmpty()) View.GONE else View.VISIBLE
        // Recycled holders still hold the views added by an earlier binding, so the container is
        // emptied first; without this, option content would pile up row after row.
        holder.itemView.optionDataContainer.removeAllViews()
        // Language 1 shows the primary option text and image, anything else the Hindi ones
        if (languageSelected == 1) {
            MyApplication.handleBase64(
                obj.option, holder.itemView.context,
                holder.itemView.optionDataContainer
            )
            if (obj.optionImage.isNotEmpty()) {
                // The URL is the saved "image_path_option" string with the file name appended
                // directly, so any separator has to be part of the stored prefix.
                val imgUrl: String =
                    SharePref.getSharePreferenceStringValue("image_path_option") +
                            obj.optionImage
                holder.itemView.imgOption.visibility = View.VISIBLE
                Glide
                    .with(context)
                    .load(imgUrl)
                    .into(holder.itemView.imgOption)
            } else {
                // Clearing stops a load still pending for a recycled view, so an earlier option's
                // image cannot appear in a row that has none.
                Glide.with(context).clear(holder.itemView.imgOption)
                holder.itemView.imgOption.visibility = View.GONE
            }
        } else {
            MyApplication.handleBase64(
                obj.optionHindi, holder.itemView.context,
                holder.itemView.optionDataContainer
            )
            if (obj.optionsHindiImage.isNotEmpty()) {
                // Same URL rule as the primary branch, built from the Hindi image name.
                val imgUrl: String =
                    SharePref.getSharePreferenceStringValue("image_path_option") +
                            obj.optionsHindiImage
                holder.itemView.imgOption.visibility = View.VISIBLE
                Glide
                    .with(context)
                    .load(imgUrl)
                    .into(holder.itemView.imgOption)
            } else {
                Glide.with(context).clear(holder.itemView.imgOption)
                holder.itemView.imgOption.visibility = View.GONE
            }
        }
        if (isFromSolution) {
            holder.itemView.optionDataContainer.removeAllViews()
            if (languageSelected == 1) {
                MyApplication.handleBase64(
                    obj.option, holder.itemView.context,
                    holder.itemView.optionDataContainer
                )
            } else {
                MyApplication.handleBase64(
                    obj.optionHindi, holder.itemView.context,
                    holder.itemView.optionDataContainer
                )
            }
            // Both views are reset to the neutral look before marking, because a recycled holder
            // may still carry another row's green or red drawables.
            holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)
            holder.itemView.imgCheckButton.background = null

            // The correct option is always marked green, whether or not the user picked it.
            if (obj.isCorrect) {
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_right_green)
                holder.itemView.setBackgroundResource(R.drawable.custom_option_right)
            }
            // Red goes only to the user's own wrong pick. For example, if the user chose id 7 and
            // id 5 is correct, row 5 turns green, row 7 turns red and the other rows stay neutral.
            if (userOptionSelectedId != 0 && !obj.isCorrect) {
                if (userOptionSelectedId == obj.optionsId) {
                    holder.itemView.setBackgroundResource(R.drawable.custom_wrong_background)
                    holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_wrong_red)
                }
            }

        } else {
            if (obj.isSelected) {
                holder.itemView.imgCheckButton.setImageResource(R.drawable.custom_check_selected)
            } else {
                holder.itemView.imgCheckButton.setImageResource(R.drawable.ic_outline_circle_option)
            }
            if (obj.isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.custom_option_selected)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)
            }
        }
        // The three listeners report the position captured at bind time, so a tap on any part of
        // the row sends the same index.
        holder.itemView.imgCheckButton.setOnClickListener {
            if (!isFromSolution) {
                reset.invoke(position)
            }
        }
        holder.itemView.imgOption.setOnClickListener {
            if (!isFromSolution) {
                reset.invoke(position)
            }
        }
        holder.itemView.linOptionsParent.setOnClickListener {
            if (!isFromSolution) {
                reset.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_options,
                parent, false
            )
        )
    }
}
