/*
 * Renders FeedbackAnswer items as buttons from item_feedback. A selected answer gets the
 * feedback_selected background with white text, and any other answer gets the grey stroke
 * background with the subtitle color. A click only reports the position to onCLickItem. The style
 * changes only after the caller updates isSelected and the row is bound again.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.data.FeedbackAnswer

import kotlinx.android.synthetic.main.item_feedback.view.*

class FeedbackAdapter(var context: Context, var list: List<FeedbackAnswer>, var onCLickItem : (Int) -> Unit) :
    RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FeedbackAdapter.ViewHolder, position: Int) {

        val result = list[position]



        // The whole row is the button, so its label is the answer text.
        holder.itemView.feedbackBtn.text = result.answer

        holder.itemView.feedbackBtn.setOnClickListener {
            onCLickItem.invoke(position)
        }

        // Background and text color are set in both branches, because recycled buttons would
        // otherwise keep the other state's styling.
        if(result.isSelected){
            holder.itemView.feedbackBtn.setBackgroundResource(R.drawable.feedback_selected)
            holder.itemView.feedbackBtn.setTextColor(Color.WHITE)
        }
        else{
            holder.itemView.feedbackBtn.setBackgroundResource(R.drawable.grey_feedback_stroke)
            holder.itemView.feedbackBtn.setTextColor(ContextCompat.getColor(context, R.color.subtitle_dark_color))
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedbackAdapter.ViewHolder {
        // The inflated view is passed to a holder that stores nothing, since binding reaches the
        // views through the synthetic itemView accessors.
        return FeedbackAdapter.ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_feedback,
                parent,
                false
            )
        )
    }

}
