/*
 * Supplies the numbered question tabs of a RecyclerTabLayout tied to the given ViewPager, with one
 * circle per question in arrayList. Each tab shows its 1-based number and a colour for the
 * question's state. In solution mode the colour shows whether the question was answered right,
 * wrong or not at all. In quiz mode it shows whether the question was visited or answered. Tapping
 * a tab passes its index to onClick.
 */
package com.evriro.mycoursemodule.course.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.evriro.mycoursemodule.R
import kotlinx.android.synthetic.main.item_quizqna_question_header.view.*

class QuizQnATabAdapter(
    var context: Context,
    viewPager: ViewPager?,
    var isFromSolution: Boolean = false,
    var arrayList: List<Vquestion>,
    var onClick: (Int) -> Unit
) : RecyclerTabLayout.Adapter<QuizQnATabAdapter.ViewHolder>(viewPager) {

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, m: Int) {
        val vQuestion = arrayList[m]
        vQuestion.let {
            // Tabs are numbered from 1, so index 0 shows 1 and index 9 shows 10.
            holder.itemView.txtQuizQuestionTabName.text = "${m + 1}"

            if (isFromSolution) {
                    holder.itemView.txtQuizQuestionTabName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )

                // An answer counts as given when userSelectedOptionId is not 0. In that case
                // isCorrect picks green or red, while unanswered questions get the grey circle.
                if (it.userSelectedOptionId != 0) {
                    if (it.isCorrect)
                        holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_green_circle)
                    else
                        holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_red_circle)
                } else {
                    holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
                }
            } else {

                // A visited question gets a filled grey circle with white text; an unvisited one
                // gets an outlined circle with dark text.
                if (it.isVisited) {
                    holder.itemView.txtQuizQuestionTabName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )

                    holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
                }
                 else {
                    holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_blank_circle_grey_new)
                    holder.itemView.txtQuizQuestionTabName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dark_color
                        )
                    )
                }

                // This check runs after the visited one and overwrites it, so an answered question
                // shows the blue style whatever its visited flag.
                if (it.userSelectedOptionId != 0)
                {
                    holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_blue_primary)
                    holder.itemView.txtQuizQuestionTabName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
            }

            // Taps work in both modes and report the bound index m.
            holder.itemView.txtQuizQuestionTabName.setOnClickListener {
                onClick(m)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_quizqna_question_header, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
