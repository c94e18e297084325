/*
 * Renders a question's answer options as RecyclerView rows, each inflated from item_options and
 * filled in onBindViewHolder. The constructor fields are the adapter's whole state:
 * languageSelected picks which text and image fields of OptionsModel are shown, and optionType
 * picks checkbox or single-choice icons. isFromSolution picks between two modes. In answering mode
 * the row reflects model.isSelected. In solution mode it reflects isCorrect, and then the user's
 * pick through isSelectedMultiAnswer or userSelectedOptionId. A tap only reports its position to
 * reset and only outside solution mode; the adapter never changes a model, so the caller must
 * update the list and rebind.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.models.OptionsModel
import com.garnetia.utils.SharePref

/**
 * languageSelected 1 shows option/optionImage and any other value shows
 * optionHindi/optionsHindiImage; optionType 2 draws checkbox drawables and any other value draws
 * single-choice icons. userSelectedOptionId is read only in solution mode for non-2 types, where 0
 * marks no row as picked.
 */
class OptionsAdapter(
    val context: Context,
    var languageSelected: Int,
    var optionsArrayList: ArrayList<OptionsModel>,
    var isFromSolution: Boolean,
    var userSelectedOptionId: Int,
    var optionType: Int,
    var reset: (position:Int)->Unit
) :
    RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {
    var isBind = false

    /**
     * Holds no view references, so every bind looks each child up again with findViewById.
     */
    class ViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = optionsArrayList.size


    /**
     * Each bind resets visibility, the image, the content container, the icon and the row
     * background. A recycled row can carry another option's state, so anything a branch leaves
     * unset keeps that earlier value.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = optionsArrayList[position]
        // Visibility uses option and optionImage for every language. Empty text and no image hide
        // the whole row. Empty text with an image still shows the row.
        if (model.option.isEmpty()) {
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).visibility =
                View.GONE
            if (model.optionImage.isEmpty()) {
                holder.itemView.findViewById<ImageView>(R.id.imgOption).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgOption).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).visibility =
                    View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgOption).visibility = View.VISIBLE
        }
        // Cancels any Glide load still pending on this recycled ImageView, so an earlier option's
        // image cannot arrive after this row is rebound.
        Glide.with(context).clear(holder.itemView.findViewById<ImageView>(R.id.imgOption))
        if (!isFromSolution) {

            // Type 2 sets the icon through its background; the other types set it through its
            // image source.
            if (optionType == 2)
            {
                if (model.isSelected) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic__check_box_selected)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_check_box_unselect)

                }
            }
           else
            {
                if (model.isSelected) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setImageResource(com.garnetia.R.drawable.ic_blue_check)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setImageResource(com.garnetia.R.drawable.ic_outline_circle_option)
                }
            }
            if (model.isSelected) {
                holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_selected)
            } else {
                holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_unselected)

            }
            // Cleared before handleBase64 renders into it, so the container holds only this
            // option's content when rows are recycled.
            holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                .removeAllViews()
            if (languageSelected == 1) {
                MyApplication.handleBase64(
                    model.option,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )

                if (model.optionImage.isNotEmpty()) {
                    // The URL is the stored "image_path_option" prefix joined to the file name, so
                    // prefix "p/" and optionImage "x.png" load "p/x.png". An empty stored prefix
                    // leaves just the file name.
                    val optionPath = SharePref.getSharePreferenceStringValue("image_path_option") +
                        model.optionImage
                    Log.d("QUESTIONIMAGEURL",optionPath)
                    Glide.with(context).load(optionPath)
                       .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
                }
            } else {
                MyApplication.handleBase64(
                    model.optionHindi,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )
                if (model.optionsHindiImage.isNotEmpty()) {
                    val optionPath = SharePref.getSharePreferenceStringValue("image_path_option") +
                        model.optionsHindiImage
                    Glide.with(context).load(optionPath)
                        .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
                }
            }
        } else {
            // Solution mode renders content exactly as answering mode does; only the styling that
            // follows differs, and it ignores isSelected.
            holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                .removeAllViews()
            if (languageSelected == 1) {
                MyApplication.handleBase64(
                    model.option,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )
                if (model.optionImage.isNotEmpty()) {
                    val optionPath = SharePref.getSharePreferenceStringValue("image_path_option") +
                        model.optionImage
                    Log.d("QUIZOPTIONURL",optionPath)
                    Glide.with(context).load(optionPath)
                        .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
                }
            } else {
                MyApplication.handleBase64(
                    model.optionHindi,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )
                if (model.optionsHindiImage.isNotEmpty()) {
                    val optionPath = SharePref.getSharePreferenceStringValue("image_path_option") +
                        model.optionsHindiImage
                    Glide.with(context).load(optionPath)
                        .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
                }
            }
            // Starts from the neutral background so only the correctness branches below colour the
            // row.
            holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_unselected)
            if (optionType == 2) {
                if (model.isCorrect) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic__check_box_view_solu)
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_right)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_gray_outline_check_box_unselect)

                }
            } else {
                // A correct single-choice row gets the tick as its background. Otherwise the
                // outline circle is set and the background is cleared with 0, so a tick left on a
                // recycled row does not remain.
                if (model.isCorrect) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_tick_correct_answer)
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_right)


                } else {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setImageResource(com.garnetia.R.drawable.ic_outline_circle_option)
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(0)
                }
            }

            // This multi-answer pass runs after the block above and overrides it. Every branch
            // sets imgCheckButton, and the first and last branches hide imgRightButton. That keeps a tick or
            // cross shown for an earlier option from lingering on a recycled row.
            if (optionType == 2) {
                // Four cases, using isCorrect and isSelectedMultiAnswer. Correct and unpicked gets
                // the solution checkbox with no mark. Correct and picked adds the done mark. Wrong
                // and picked gets red styling and the close mark. Wrong and unpicked gets the
                // plain unselected checkbox.
                if (model.isCorrect && !model.isSelectedMultiAnswer) {
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic__check_box_view_solu)
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_right)
                } else if (model.isCorrect && model.isSelectedMultiAnswer) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic__check_box_view_solu)
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_option_right)
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_done)
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                        View.VISIBLE
                } else if (!model.isCorrect && model.isSelectedMultiAnswer) {
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic__check_box_view_solu_red)
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_wrong_background)
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_close)
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                        View.VISIBLE
                }

               else {
                    holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.ic_check_box_view_solu_unselect)
                }
            } else {

                // A wrong pick turns red only on the row whose optionsId equals
                // userSelectedOptionId. If the user picked id 7 and id 5 is correct, row 7 turns
                // red and row 5 keeps the right background from above.
                if (userSelectedOptionId != 0 && !model.isCorrect && userSelectedOptionId == model.optionsId) {
                    holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_wrong_background)
                    holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                        .setBackgroundResource(com.garnetia.R.drawable.custom_option_wrong_rounded)
                }
            }

        }
        // A new listener is set on every bind, capturing the position of this bind. In solution
        // mode the tap is only logged.
        holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).setOnClickListener {
            Log.d("OptionsAdapter", "\nPosition $position")
            if (!isFromSolution) {
                reset.invoke(position)
            }
        }

    }

    /**
     * Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.garnetia.R.layout.item_options, parent, false)
        return ViewHolder(view)
    }

}
