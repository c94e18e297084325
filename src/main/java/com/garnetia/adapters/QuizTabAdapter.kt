/*
 * Renders the numbered question tabs of a strip that RecyclerTabLayout ties to the given
 * ViewPager. Each tab shows its 1-based question number and a circle style taken from the
 * QuestionsModel at the same index. With isFromSolution set, the circle shows whether the answer
 * was right or wrong or left unanswered; otherwise it shows progress as unvisited, visited or
 * answered. Taps are not handled here but passed as the tab index to onClick.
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

class QuizTabAdapter(
    var context: Context, viewPager: ViewPager?,
    var isFromSolution: Boolean = false,
    var arrayList: ArrayList<QuestionsModel>, var onClick: (position: Int) -> Unit

) : RecyclerTabLayout.Adapter<QuizTabAdapter.ViewHolder>(viewPager) {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: QuestionsModel = arrayList!![position]
        // The label is the 1-based number, e.g. position 0 shows "1".
        holder.itemView.txtQuizQuestionTabName.text =
            "" + (position + 1)

        // In solution mode the text is always white, and only the answer outcome picks the circle.
        if (isFromSolution) {
            holder.itemView.txtQuizQuestionTabName.textColor =
                ContextCompat.getColor(context, R.color.white)

            // An option id of 0 means no answer was chosen, so such a question shows grey whatever
            // its isCorrect value.
            if (model.userSelectedOptionId != 0) {
                if (model.isCorrect) {
                    holder.itemView.txtQuizQuestionTabName.backgroundResource =
                        R.drawable.custom_green_circle
                } else {
                    holder.itemView.txtQuizQuestionTabName.backgroundResource =
                        R.drawable.custom_red_circle

                }
            } else {
                holder.itemView.txtQuizQuestionTabName.backgroundResource =
                    R.drawable.grey_circle_new
            }

        } else {

            // Visited state sets a base look first; the answered check below runs after it and
            // overrides it, so an answered question is blue whether or not it was visited.
            if (model.isVisited) {

                holder.itemView.txtQuizQuestionTabName.textColor =
                    ContextCompat.getColor(context, R.color.white)
                holder.itemView.txtQuizQuestionTabName.backgroundResource =
                    R.drawable.grey_circle_new
            } else {
                holder.itemView.txtQuizQuestionTabName.backgroundResource =
                    R.drawable.custom_blank_circle_grey
                holder.itemView.txtQuizQuestionTabName.textColor =
                    ContextCompat.getColor(context, R.color.dark_color)
            }

            if (model.userSelectedOptionId != 0) {


                holder.itemView.txtQuizQuestionTabName.backgroundResource =
                    R.drawable.custom_blue_primary

                holder.itemView.txtQuizQuestionTabName.textColor =
                    ContextCompat.getColor(context, R.color.white)
            }

        }

        // The listener is set again on every bind, so a recycled view reports the position it is
        // now bound to.
        holder.itemView.txtQuizQuestionTabName.setOnClickListener {
            onClick.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_quiz_question_header, parent, false)
        );
    }
}
