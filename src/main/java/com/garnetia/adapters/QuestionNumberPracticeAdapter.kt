/*
 * Renders a numbered list of practice questions, each row showing its 1-based number, the question
 * text in the chosen language, and a circle whose colour reflects the answer state. The caller
 * owns the list and a callback that receives the tapped row's position. Binding only reads each
 * QuestionsModel's flags and never writes them, so the caller must update the model and refresh
 * the adapter before a new colour shows.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.QuestionsModel
import kotlinx.android.synthetic.main.item_ques_number_practice.view.*

class QuestionNumberPracticeAdapter(
    var context: Context,
    var arrayList: ArrayList<QuestionsModel>,
    var onCLick: (Int) -> Unit
) : RecyclerView.Adapter<QuestionNumberPracticeAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = arrayList[position]

        // The number comes from the position, so position 0 shows "1". Numbering follows list
        // order, not any id stored in the model.
        holder.itemView.txtQuestionNumber.text = StringBuilder().append("").append(position + 1).toString()

        var question = item.question
        // language 0 shows the Hindi text
        if (item.languageSelected == 0)
            question = item.questionHindi

        holder.itemView.txtQuestions.text = MyApplication.getHtmlFormattedString(question)

        // An answer counts only when userSelectedOptionId is nonzero. With id 0 the row falls
        // through to the blank style whatever isCorrect says; for example, isCorrect true with id
        // 0 gives a blank circle.
        if (item.isCorrect && item.userSelectedOptionId != 0) {
            holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_green_circle)
            holder.itemView.txtQuestionNumber.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else if (!item.isCorrect && item.userSelectedOptionId != 0) {
            holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_red_circle)

            holder.itemView.txtQuestionNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_blank_circle)
            holder.itemView.txtQuestionNumber.setTextColor(ContextCompat.getColor(context, R.color.text_color))
        }

        // This runs after the answer check, so an unvisited question shows blank even if it
        // already has a selected answer. Every path sets both background and text colour, so a
        // recycled row never keeps another row's colours.
        if (item.isVisited == false) {

            holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_blank_circle)

            holder.itemView.txtQuestionNumber.setTextColor(ContextCompat.getColor(context, R.color.text_color))

        }


        // The position captured at bind time is what gets passed to onCLick.
        holder.itemView.linQuestionNumberParent.setOnClickListener {
            onCLick(position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_ques_number_practice, null)

        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }
}
