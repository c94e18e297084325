/*
 * Shows one quiz question's answer options as recycler rows, choosing English or Hindi text and
 * images by the language flag. On each bind, the row's visibility, content and styling are fully
 * reset, because recycled holders keep state from whatever option they showed before. Option
 * content is rebuilt through handleBase64 into the row's container. Images come from a
 * shared-preference path prefix plus the option's image name. When isUserInputReceived is true,
 * rows are coloured as right or wrong and disabled. Taps report the row position through reset.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication.Companion.handleBase64
import com.garnetia.R
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_options_practice.view.*
import org.jetbrains.anko.imageResource

class PracticeOptionsAdapter(
    val context: Context,
    var optionsArrayList: ArrayList<QuizOptionsModel>,
    var languageSelected: Int,
    var userOptionSelectedId: Int,
    var reset: (Int) -> Unit) : RecyclerView.Adapter<PracticeOptionsAdapter.ViewHolder>() {

    /**
     * Read on every bind; when true, rows show the answer result instead of neutral styling.
     */
    var isUserInputReceived = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_options_practice,
                parent,
                false))
    }

    override fun getItemCount(): Int {
        return optionsArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val optionsList = optionsArrayList[position]

        // With no text, the row stays hidden unless an image exists. For example, option "" with
        // image "a.png" keeps the parent and the image visible.
        if (optionsList.option.isEmpty()) {
            holder.itemView.linOptionsParent.visibility = View.GONE
            if (optionsList.optionImage.isEmpty()) {
                holder.itemView.imgPracticeOption.visibility = View.GONE
            } else {
                holder.itemView.imgPracticeOption.visibility = View.VISIBLE
                holder.itemView.linOptionsParent.visibility = View.VISIBLE
            }
        } else {
            holder.itemView.containerLayout.visibility = View.VISIBLE
            holder.itemView.linOptionsParent.visibility = View.VISIBLE
            holder.itemView.imgPracticeOption.visibility = View.VISIBLE
        }

        // Recycled rows still hold views from the last option shown, so the container is emptied
        // before new content is added.
        holder.itemView.optionDataContainerPractice.removeAllViews()
        // Only value 1 selects the English fields; any other value uses the Hindi fields.
        if (languageSelected == 1) {
            handleBase64(
                optionsList.option, holder.itemView.context,
                holder.itemView.optionDataContainerPractice
            )

            if (optionsList.optionImage.isNotEmpty()) {
                val optionImage = SharePref.getSharePreferenceStringValue("image_path_option") + optionsList.optionImage
                Glide.with(context).load(optionImage)
                    .into(holder.itemView.imgPracticeOption)
            } else {
                // Clearing stops a recycled row from showing the image of the option it displayed
                // before.
                Glide.with(context).clear(holder.itemView.imgPracticeOption)
            }
        } else {
            handleBase64(
                optionsList.optionHindi, holder.itemView.context,
                holder.itemView.optionDataContainerPractice
            )
            if (optionsList.optionsHindiImage.isNotEmpty()) {
                val optionImageH = SharePref.getSharePreferenceStringValue("image_path_option") + optionsList.optionsHindiImage
                Glide.with(context).load(optionImageH)
                    .into(holder.itemView.imgPracticeOption)
            } else {
                Glide.with(context).clear(holder.itemView.imgPracticeOption)
            }
        }

        // Resets the row to neutral first, so result marks from an earlier bind do not leak into
        // this one.
        holder.itemView.imgCheckButton.imageResource = android.R.color.transparent
        holder.itemView.imgCheckButton.setBackgroundResource(android.R.color.transparent)
        holder.itemView.setBackgroundResource(R.drawable.option_white)

        if (isUserInputReceived) {

            // The correct option is always marked green, while a wrong option is marked red only
            // if it was selected. If the user picks row 2 and row 3 is correct, row 3 turns green,
            // row 2 turns red, and the others stay white.
            if (optionsList.isCorrect) {
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_right_green)
                holder.itemView.setBackgroundResource(R.drawable.custom_option_right)
            } else if (optionsList.isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.custom_wrong_background)
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_wrong_red)
            }
            // A disabled view does not fire its click listener, so the listener set below has no
            // effect once results are shown.
            holder.itemView.linOptionsParent.isEnabled = false

        }

        holder.itemView.linOptionsParent.setOnClickListener {
            // The position is captured at bind time and passed to the caller's callback.
            reset.invoke(position)
        }

    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
