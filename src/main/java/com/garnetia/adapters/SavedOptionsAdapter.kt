/*
 * Shows the answer options of a saved quiz question, using the English text and image when
 * languageSelected is 1 and the Hindi fields otherwise. Option text goes to
 * MyApplication.handleBase64 together with the row's container view, and any image is loaded with
 * Glide from the stored option image base path. Once isUserInputReceived is true, each bind marks
 * correct options and wrongly selected ones and disables the row. Until then rows look neutral,
 * and a tap passes the position to reset.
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

class SavedOptionsAdapter(
    val context: Context,
    var optionsArrayList: ArrayList<QuizOptionsModel>,
    var languageSelected: Int,
    var userOptionSelectedId: Int,
    var reset: (position: Int) -> Unit
) :
    RecyclerView.Adapter<SavedOptionsAdapter.ViewHolder>() {

    /**
     * This is read only during binding, so rows already on screen change only after they are bound
     * again, for example after the adapter is notified.
     */
    var isUserInputReceived: Boolean = false

    override fun getItemCount(): Int {
        return optionsArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val optionsModel = optionsArrayList[position]
        val option = optionsModel.option
        val optionsImage = optionsModel.optionImage
        val optionsHindiImage = optionsModel.optionsHindiImage
        // A row with no text stays visible only when it has an image, and a row with text is
        // always shown.
        if (option.isEmpty()) {
            holder.itemView.linOptionsParent.visibility = View.GONE
            if (optionsImage.isNotEmpty()) {
                holder.itemView.imgOption.visibility = View.VISIBLE
                holder.itemView.linOptionsParent.visibility = View.VISIBLE
            } else {
                holder.itemView.imgOption.visibility = View.GONE
            }
        } else {
            holder.itemView.linOptionsParent.visibility = View.VISIBLE
            if (optionsImage.isNotEmpty()) {
                holder.itemView.imgOption.visibility = View.VISIBLE
            }
        }
        // Holders are recycled, so the previous option's views and its image load are cleared
        // before new content is added.
        holder.itemView.optionDataContainer.removeAllViews()
        Glide.with(context).clear(holder.itemView.imgOption)

        // The same image path key serves both languages; only the file name field differs.
        if (languageSelected == 1) {
            MyApplication.handleBase64(
                optionsModel.option,
                holder.itemView.context,
                holder.itemView.optionDataContainer
            )
            if (optionsImage.isNotEmpty()) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_option")
                val imageUrl =
                    imagePath + optionsImage
                Glide.with(context).load(imageUrl)
                    .into(holder.itemView.imgOption)
            }
        }else {
            MyApplication.handleBase64(
                optionsModel.optionHindi,
                holder.itemView.context,
                holder.itemView.optionDataContainer
            )
            if (optionsHindiImage.isNotEmpty()) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_option")
                val imageUrl =
                    imagePath + optionsHindiImage
                Glide.with(context).load(imageUrl)
                    .into(holder.itemView.imgOption)
            }
        }

        // The row is reset to the neutral look first, so a recycled row never keeps an earlier
        // result marking.
        holder.itemView.imgCheckButton.setImageResource(android.R.color.transparent)
        holder.itemView.imgCheckButton.setBackgroundResource(android.R.color.transparent)
        holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)

        if (isUserInputReceived) {
            // isCorrect is checked first, so a selected correct option gets the correct styling,
            // and unselected wrong options stay neutral.
            if (optionsModel.isCorrect) {
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_tick_correct_answer)
                holder.itemView.setBackgroundResource(R.drawable.custom_option_right)
            } else if (optionsModel.isSelected){
                holder.itemView.setBackgroundResource(R.drawable.custom_wrong_background)
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.custom_option_wrong_rounded)
            }
            // A disabled row does not perform clicks, so taps no longer reach reset once results
            // are shown.
            holder.itemView.linOptionsParent.isEnabled = false
        }

        holder.itemView.linOptionsParent.setOnClickListener{
            reset.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_options, parent, false)
        )
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
