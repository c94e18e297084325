/*
 * Shows one numbered circle per VtopicTestQuestion and sends taps back through onClick with that
 * item's position. onCreateViewHolder inflates the header item layout, and onBindViewHolder sets
 * the number and a background chosen from givenAnswer and isCorrect. getItemCount takes its size
 * from arrayList.
 */
package com.evriro.mycoursemodule.course.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import kotlinx.android.synthetic.main.item_quiz_question_header.view.*

class QuizQuesNumCourseAdapter(

    var context: Context,var arrayList : List<VtopicTestQuestion>, var onClick: (pos: Int) -> Unit) : RecyclerView.Adapter<QuizQuesNumCourseAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dto = arrayList[position]

        /**
         * Numbers start at 1, so position 0 shows "1".
         */
        holder.itemView.txtQuizQuestionTabName.text  = "" +(position+1)
        holder.itemView.txtQuizQuestionTabName.setTextColor(ContextCompat.getColor(context,R.color.white))
        /**
         * A givenAnswer of 0 shows grey whatever isCorrect holds, and only other values reach the
         * isCorrect checks.
         */
        if (dto.givenAnswer == 0){
             //grey
            holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
        }else if (dto.isCorrect != null){
            if (dto.isCorrect!!){
                //green
                holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_green_circle)
            }else{
                //red
                holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_red_circle)
            }

        }else{
            // An item with a givenAnswer other than 0 but a null isCorrect also shows grey.
            holder.itemView.txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
        }



        /**
         * The callback gets the 0-based position captured when the item was bound, one less than
         * the number shown.
         */
        holder.itemView.txtQuizQuestionTabName.setOnClickListener {
            onClick(position)
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(

            LayoutInflater.from(context).inflate(R.layout.item_quiz_question_header, parent, false

            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
