/*
 * Binds the answer options of one quiz question into RecyclerView rows, in either answering mode
 * or solution mode as set by isFromSolution. Each bind takes text and image from the fields chosen
 * by languageSelected. It renders the text through CourseApplication.handleBase64 into a container
 * and loads any image through Glide, using a path prefix stored in SharePref. In answering mode
 * each row's look follows the option's isSelected flag, and taps report the row position through
 * reset. In solution mode the correct option and a wrong user choice are marked, and taps are
 * ignored.
 */
package com.evriro.mycoursemodule.course.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.utils.SharePref
import kotlinx.android.synthetic.main.item_options_qna.view.*

class QuizQnAOptionsAdapter(
    val context: Context,
    var optionsArrayList: List<Voption>,
    var isFromSolution: Boolean = false,
    var languageSelected: Int,
    var userOptionSelectedId: Int,
    var reset: (Int) -> Unit
) : RecyclerView.Adapter<QuizQnAOptionsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return optionsArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, m: Int) {
        var vOption = optionsArrayList.get(m)

        // The row is hidden only when the option has neither text nor image, and the image is
        // shown only if the option has one.
        holder.itemView.linOptionsParent.visibility =
            if (vOption.text == null && vOption.image == null) GONE else VISIBLE
        holder.itemView.imgOption.visibility = if (vOption.image == null) GONE else VISIBLE
        // Rows are recycled, so views that handleBase64 added for an earlier option must be
        // cleared first; otherwise the texts of several options would pile up in one row.
        holder.itemView.optionDataContainer.removeAllViews()
        // A languageSelected of 1 reads text and image; any other value reads hindiText and
        // hindiImage.
        if (languageSelected == 1) {
            vOption.let {
                if (it.text != null)
                    CourseApplication.handleBase64(
                        it.text,
                        holder.itemView.context,
                        holder.itemView.optionDataContainer
                    )

                if (it.image != null) {
                    var imageOption =
                        SharePref.getSharePreferenceStringValue("image_path_option") + it.image
                    Glide.with(context).load(imageOption).into(holder.itemView.imgOption)
                } else {
                    // Clearing drops the previous option's picture from the recycled ImageView and
                    // cancels any load still pending for it.
                    Glide.with(context).clear(holder.itemView.imgOption)
                }
            }
        } else {
            vOption.let {
                if (it.hindiText != null)
                    CourseApplication.handleBase64(
                        it.hindiText,
                        holder.itemView.context,
                        holder.itemView.optionDataContainer
                    )

                if (it.hindiImage != null) {
                    var imageOption =
                        SharePref.getSharePreferenceStringValue("image_path_option") + it.hindiImage
                    Glide.with(context).load(imageOption).into(holder.itemView.imgOption)
                } else {
                    Glide.with(context).clear(holder.itemView.imgOption)
                }
            }
        }
        // Here the check icon and background depend on isSelected alone, so a tap only shows once
        // the caller updates the flags and the list is rebound.
        if (!isFromSolution) {
            if (vOption.isSelected) {
                holder.itemView.imgCheckButton.setImageResource(R.drawable.custom_check_selected)
            } else {
                holder.itemView.imgCheckButton.setImageResource(android.R.color.transparent)
            }

            if (vOption.isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.custom_option_selected)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)
            }
        } else {
            holder.itemView.optionDataContainer.removeAllViews()
            if (languageSelected == 1) {

                vOption.text?.let {
                    CourseApplication.handleBase64(
                        it,
                        holder.itemView.context,
                        holder.itemView.optionDataContainer
                    )
                }

            } else {
                vOption.hindiText?.let {
                    CourseApplication.handleBase64(
                        it,
                        holder.itemView.context,
                        holder.itemView.optionDataContainer
                    )
                }
            }
            holder.itemView.setBackgroundResource(R.drawable.custom_option_unselected)
            // The icon background is reset before marking because a recycled row may still carry a
            // tick or cross from another option.
            holder.itemView.imgCheckButton.setBackgroundResource(0)
            // The correct option always gets the tick and green background, whether or not the
            // user chose it.
            if (vOption.isCorrect) {
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_right_green)
                holder.itemView.setBackgroundResource(R.drawable.custom_option_right)
            }

            // A userOptionSelectedId of 0 means no answer was given, so no row is marked wrong.
            // With 7, the option whose id is 7 turns red with a cross if it is not correct, while
            // the correct option stays green.
            if (userOptionSelectedId != 0 && !vOption.isCorrect && userOptionSelectedId == vOption?.id) {
                holder.itemView.setBackgroundResource(R.drawable.custom_wrong_background)
                holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_wrong_red)
            }
        }

        // All three tap targets pass the position m captured at bind time to reset.
        holder.itemView.imgCheckButton.setOnClickListener {
            if (!isFromSolution)
                reset(m)
        }

        holder.itemView.imgOption.setOnClickListener {
            if (!isFromSolution)
                reset(m)
        }

        holder.itemView.linOptionsParent.setOnClickListener {
            if (!isFromSolution)
                reset(m)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_options_qna, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
