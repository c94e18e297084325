/*
 * Builds the numbered question tab strip that RecyclerTabLayout links to the given ViewPager. Each
 * tab shows its question's 1-based number and is coloured by answer state: grey for unanswered,
 * green or red for answered. Taps pass the tab position to onClick.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.models.QuestionsModel
import com.nshmura.recyclertablayout.RecyclerTabLayout
import kotlinx.android.synthetic.main.item_quiz_question_header.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * arrayList supplies one tab per question; the optional viewPager is handed to RecyclerTabLayout's
 * base adapter.
 */
class PracticeTabAdapter(var context: Context, viewPager: ViewPager?,var isFromSolution:Boolean = false, var arrayList: ArrayList<QuestionsModel>,var onClick:(Int) -> Unit) : RecyclerTabLayout.Adapter<PracticeTabAdapter.ViewHolder>(viewPager){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_quiz_question_header,
                parent,
                false),)
    }

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val questionsModel = arrayList[position]

        // The label is the position plus one, so position 0 shows "1".
        holder.itemView.txtQuizQuestionTabName.text = StringBuilder().append(position + 1).toString()
        // The colour is set twice; the dark value is the one that stays, giving unanswered tabs
        // dark text on a grey circle.
        holder.itemView.txtQuizQuestionTabName.textColor = ContextCompat.getColor(context, R.color.white)
        holder.itemView.txtQuizQuestionTabName.backgroundResource = R.drawable.custom_blank_circle_grey
        holder.itemView.txtQuizQuestionTabName.textColor = ContextCompat.getColor(context, R.color.dark_color)

        // A non-zero selected option id means the question was answered. The blue background is
        // replaced in both branches, so an answered tab ends up green or red with white text.
        if (questionsModel.userSelectedOptionId != 0) {
            holder.itemView.txtQuizQuestionTabName.backgroundResource = R.drawable.custom_blue_primary
            holder.itemView.txtQuizQuestionTabName.textColor = ContextCompat.getColor(context, R.color.white)

            if (questionsModel.isCorrect){
                holder.itemView.txtQuizQuestionTabName.backgroundResource = R.drawable.custom_green_circle
            } else {
                holder.itemView.txtQuizQuestionTabName.backgroundResource = R.drawable.custom_red_circle
            }
        }

        // report the tapped tab's position to the listener
        holder.itemView.txtQuizQuestionTabName.setOnClickListener {
            onClick.invoke(position)
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
