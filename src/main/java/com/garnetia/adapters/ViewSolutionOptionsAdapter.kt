/*
 * Shows each answer option of a question in a solution view, picking the text and image by
 * language and marking the right and user-chosen answers. onCreateViewHolder inflates
 * item_options. onBindViewHolder then fills each row in order: content visibility, option text
 * through MyApplication.handleBase64, the image through Glide, a default background, and last the
 * markers for right and chosen answers. An optionType of 2 reads a per-option
 * isSelectedMultiAnswer flag, while any other type compares userSelectedOptionId with each
 * option's id. Rows are recycled, so each bind first clears old content and resets the background
 * before painting it again.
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
import com.garnetia.models.MockTestQuestionOption
import com.garnetia.utils.SharePref

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

class ViewSolutionOptionsAdapter(val context: Context,
                                 var languageSelected: Int,
                                 var optionsArrayList: ArrayList<MockTestQuestionOption>,
                                 var isFromSolution: Boolean,
                                 var userSelectedOptionId: Int,
                                 var optionType: Int,
                                 var reset: (i: Int) -> Unit
) : RecyclerView.Adapter<ViewSolutionOptionsAdapter.ViewHolder>() {
    var isBind = false
    override fun getItemCount(): Int {
        return optionsArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = optionsArrayList[position]
        // An option with empty text keeps its row only when model.image is set. This check looks
        // at model.image whatever the language, and any option with text shows both the row and
        // the image view.
        if (model.text.isEmpty()) {
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).visibility =
                View.GONE
            if (model.image == null || model.image.toString().isEmpty()) {
                holder.itemView.findViewById<ImageView>(R.id.imgOption)
                    .visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgOption)
                    .visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent)
                    .visibility = View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgOption).visibility = View.VISIBLE
        }
        val optionDataContainer = holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
        // A recycled row still holds the views added by its last bind, so without this call the
        // text of two options would stack in one row.
        optionDataContainer.removeAllViews()
        // A value of 1 uses text and image, and any other value uses hindiText and hindiImage.
        // Both branches follow the same steps.
        if (languageSelected == 1) {
            if (model.text != null) {
                MyApplication.handleBase64(
                    model.text,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )
            }
            if (model.image != null && model.image.toString().isNotEmpty()) {
                // The URL is the stored "image_path_option" prefix followed by the image string,
                // so a prefix "P/" and an image "a.png" give "P/a.png".
                val optionImageUrl: String =
                    SharePref.getSharePreferenceStringValue("image_path_option")
                        .toString() +model.image.toString()

                Log.d("QUIZOPTIONURL",optionImageUrl)
                Glide.with(context)
                    .load(optionImageUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
            } else {
                // Clearing the request stops a recycled ImageView from showing the picture of the
                // option it held before, or having that picture arrive late.
                Glide.with(context)
                    .clear(holder.itemView.findViewById<ImageView>(R.id.imgOption))
            }
        } else {
            if (model.hindiText != null) {
                MyApplication.handleBase64(
                    model.hindiText,
                    holder.itemView.context,
                    holder.itemView.findViewById<LinearLayout>(R.id.optionDataContainer)
                )
            }
            if (model.hindiImage != null && model.hindiImage.toString().isNotEmpty()) {
                val optionImageUrl: String =
                    SharePref.getSharePreferenceStringValue("image_path_option")
                        .toString() + model.hindiImage.toString()
                Glide.with(context)
                    .load(optionImageUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgOption))
            } else {
                Glide.with(context)
                    .clear(holder.itemView.findViewById<ImageView>(R.id.imgOption))
            }
        }
        // The unselected background is the default, and the branches below replace it only for
        // right or wrong options.
        holder.itemView.setBackgroundResource(
            com.garnetia.R.drawable.custom_option_unselected
        )
        // This first pass sets the marker by correctness alone. For optionType 2 the next block
        // sets these views again with the user's choice added.
        if (optionType == 2) {
            if (model.isCorrect) {
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic__check_box_view_solu
                holder.itemView.setBackgroundResource(
                    com.garnetia.R.drawable.custom_option_right
                )
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic_gray_outline_check_box_unselect
            }
        } else {
            if (model.isCorrect) {
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .setBackgroundResource(
                        com.garnetia.R.drawable.ic_tick_correct_answer
                    )
                holder.itemView.setBackgroundResource(
                    com.garnetia.R.drawable.custom_option_right
                )
            } else {
                // For single-answer types, a wrong option loses any tick background left from a
                // recycled correct row and shows an empty outline circle.
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .setBackgroundResource(0)
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .imageResource =
                    com.garnetia.R.drawable.ic_outline_circle_option
            }
        }
        // The four cases cover each mix of isCorrect and isSelectedMultiAnswer. A right but
        // unpicked option is green with no side icon, a right and picked one is green with a done
        // icon, a wrong but picked one is red with a close icon, and any other option keeps the
        // unselected checkbox.
        if (optionType == 2) {
            if (model.isCorrect && !model.isSelectedMultiAnswer) {
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic__check_box_view_solu
                holder.itemView.setBackgroundResource(
                    com.garnetia.R.drawable.custom_option_right
                )
            } else if (model.isCorrect && model.isSelectedMultiAnswer) {
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic__check_box_view_solu
                holder.itemView.setBackgroundResource(
                    com.garnetia.R.drawable.custom_option_right
                )
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic_done
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                    View.VISIBLE
            } else if (!model.isCorrect && model.isSelectedMultiAnswer) {
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic__check_box_view_solu_red
                holder.itemView.setBackgroundResource(
                    com.garnetia.R.drawable.custom_wrong_background
                )
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic_close
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgRightButton).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .backgroundResource =
                    com.garnetia.R.drawable.ic_check_box_view_solu_unselect
            }
        }else {
            // A userSelectedOptionId of 0 counts as no answer. Only a wrong pick is painted red
            // here, because the right option was already made green above. For example, if the
            // user picked id 7 and option 7 is not correct, that row turns red.
            if (userSelectedOptionId != 0 &&
                !model.isCorrect &&
                userSelectedOptionId == model.id
            ) {
                holder.itemView.setBackgroundResource(com.garnetia.R.drawable.custom_wrong_background)
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton)
                    .setBackgroundResource(com.garnetia.R.drawable.custom_option_wrong_rounded)
            }
        }
    }

    /**
     * The parent supplies layout params, and attachToRoot is false because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(com.garnetia.R.layout.item_options, parent, false))
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks up every child by id on each
     * bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
