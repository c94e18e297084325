/*
 * Shows a list of MockTestQuestion entries as numbered items, each tinted by whether the question
 * was answered and judged correct, and hands the tapped question to the onClick callback. setData
 * swaps the whole backing list and has RecyclerView rebind every row. onBindViewHolder reads the
 * current list by position, so the list must not change size without a notify call. When
 * managerTag is "GRID" the question text is hidden and only the number shows.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.MockTestQuestion

import kotlinx.android.synthetic.main.item_question_number.view.*

class ViewSolutionQuestionNumberAdapter(
    var context: Context,
    var questionsNumberArrayList: ArrayList<MockTestQuestion>,
    var managerTag: String,
    var isFromSolution: Boolean,
    var onClick: (MockTestQuestion) -> Unit
) : RecyclerView.Adapter<ViewSolutionQuestionNumberAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return questionsNumberArrayList.size
    }

    // Keeps the passed list itself rather than copying its items. notifyDataSetChanged rebinds all
    // rows because no per-item difference is worked out.
    fun setData(questionsNumberArray: ArrayList<MockTestQuestion>) {
        questionsNumberArrayList = questionsNumberArray
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questionsNumberArrayList.get(position)
        // This is an exact, case-sensitive match, so any other tag, for example "LIST", shows the
        // question text under the number.
        if (managerTag == "GRID") {
            holder.itemView.txtQuestions.visibility = View.GONE
        } else {
            holder.itemView.txtQuestions.visibility = View.VISIBLE
        }
        holder.itemView.txtQuestionNumber.text = question.serialNumber.toString()
        holder.itemView.txtQuestions.text = MyApplication.getHtmlFormattedString(question.text)
        // Unanswered questions get a gray dot. An answered question is green if it is correct and
        // either has a chosen option (optionId not 0) or has a fill-in-the-blank answer in either
        // language. Every other answered case is red, including isCorrect with optionId 0 and both
        // blank answers empty.
        if (question.isAnswered) {
            if (question.isCorrect && question.optionId != 0) {
                holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_green_circle)
                holder.itemView.txtQuestionNumber.setTextColor(context.resources.getColor(R.color.white))
            } else if (question.isCorrect && (question.fillInTheBlankOption.isNotEmpty() || question.fillInTheBlankOptionHindi.length > 0)) {
                holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_green_circle)
                holder.itemView.txtQuestionNumber.setTextColor(context.resources.getColor(R.color.white))
            } else {
                holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_red_circle)
                holder.itemView.txtQuestionNumber.setTextColor(context.resources.getColor(R.color.white))
            }
        } else {
            holder.itemView.linQuestionNumber.setBackgroundResource(R.drawable.custom_gray_dot)
            holder.itemView.txtQuestionNumber.setTextColor(context.resources.getColor(R.color.white))
        }
        // The listener is set on each bind, so a recycled view reports the question at its new
        // position rather than one it showed earlier.
        holder.itemView.linQuestionNumberParent.setOnClickListener { onClick(question) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Because the parent is null, the layout_ attributes on the root of the item layout are
        // not applied.
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_question_number, null)
        return ViewHolder(v)
    }
}
