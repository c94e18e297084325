/*
 * Shows a strip of numbered circles, one for each quiz question. Each circle is colored by whether
 * that question was answered and whether the answer was right. A tap passes the circle's list
 * position to onClick.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.models.QuestionsModel

import kotlinx.android.synthetic.main.item_quiz_question_header.view.*

import java.util.ArrayList

class QuizQuestionNumberAdapter(
    var context: Context,
    var arrayList: ArrayList<QuestionsModel>, var onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<QuizQuestionNumberAdapter.ViewHolder>() {

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = arrayList[position]
        // Labels are one-based, so the question at index 0 shows "1".
        holder.itemView.txtQuizQuestionTabName.text =
            "${position + 1}"
        holder.itemView.txtQuizQuestionTabName.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.white
            )
        )
        // A userSelectedOptionId of 0 means the question is unanswered and gets the grey circle.
        // Any other value is green when the question's isCorrect is true and red otherwise, so a
        // wrong answer and a right one differ only by that flag.
        if (obj.userSelectedOptionId != 0) {
            if (obj.isCorrect) {
                holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_green_circle)
            } else {
                holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_red_circle)
            }
        } else {
            holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
        }
        // The click reports the position captured when the row was bound, which is the same index
        // used for the label.
        holder.itemView.txtQuizQuestionTabName.setOnClickListener {
            onClick.invoke(position)
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the inflated row itself.
         */
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_quiz_question_header,
                parent, false
            )
        )
    }
}
