/*
 * Renders a list of numbered question badges for a quiz and colours each badge from the state held
 * in its MockQuestionsModel. RecyclerView calls onCreateViewHolder to inflate item_question_number
 * and onBindViewHolder to fill it, and setData swaps the backing list and triggers a full rebind.
 * Two styling schemes exist: with isFromSolution true, badges show correct, wrong or unanswered;
 * otherwise they show the answered, marked-for-review, visited and not-visited states of an
 * ongoing attempt. Taps go to the onClick callback with the row position.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.MockQuestionsModel

/**
 * All constructor values are var, so a caller can reassign them; context is used both for
 * inflation and for colour lookups.
 */
class QuestionNumberAdapter(
    var context: Context,
    var questionsNumberArrayList: ArrayList<MockQuestionsModel>,
    var managerTag: String,
    var isFromSolution: Boolean,
    var onClick :(Int) -> Unit

) : RecyclerView.Adapter<QuestionNumberAdapter.ViewHolder>() {

    /**
     * Reads the current list each time, so after setData the count follows the new list.
     */
    override fun getItemCount(): Int {
        return questionsNumberArrayList.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)



    /**
     * Keeps the given list reference rather than copying it, and notifyDataSetChanged rebinds
     * every row because no per-item diff is computed.
     */
    fun setData(questionsNumberArray: ArrayList<MockQuestionsModel>) {
        questionsNumberArrayList = questionsNumberArray
        notifyDataSetChanged()
    }

    /**
     * Every styling branch below sets both the background and the text colour. Holders are
     * recycled, so a branch that left either one untouched would show the previous row's style.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = questionsNumberArrayList[position]

        // Exact string match: only "GRID" hides the question text, and any other value, including
        // a different case, shows it.
        if (managerTag == "GRID") {
            holder.itemView.findViewById<TextView>(ViewIds.txtQuestions).visibility =
                View.GONE
        } else {
            holder.itemView.findViewById<TextView>(ViewIds.txtQuestions).visibility =
                View.VISIBLE
        }

        // Concatenating with "" turns the number into text, e.g. serialNumber 7 becomes "7".
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber).text =
            "" + model.serialNumber


        // The question text is set even in grid mode, where it stays hidden.
        holder.itemView.findViewById<TextView>(ViewIds.txtQuestions).text =
            MyApplication.getHtmlFormattedString(model.question)


        if (isFromSolution) {
            if (model.isAnswered) {
                // Correct answers get a green badge when an option id was chosen (non-zero).
                if (model.isCorrect && model.userSelectedOptionId != 0) {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.custom_green_circle)

                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))


                } else if (model.isCorrect && (model.fillInTheBlankOption.isNotEmpty() || model.fillInTheBlankOptionHindi.isNotEmpty())) {
                    // A correct flag with fill-in-the-blank text in either language field is also
                    // green. A correct flag with neither a selected option nor fill-in text falls
                    // through to red.
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.custom_green_circle)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))

                } else {

                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.custom_red_circle)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))

                }
            } else {
                // Questions that were not answered show a gray dot in solution mode.
                holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                    .setBackgroundResource((R.drawable.custom_gray_dot))
                holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                    .setTextColor(context.resources.getColor(R.color.white))
            }
        } else {

            // For types other than 1, the answered states depend on isGivenAnswer alone. The first
            // matching branch wins, so an answered and marked question gets blue text on
            // ic_marked_answered_list, not the plain answered badge.
            if (model.optionsType != 1) {

                if (model.isGivenAnswer && model.isMarkedForReview) {
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.blue_tab_color))
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_marked_answered_list)
                } else if (model.isGivenAnswer) {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_answered_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))

                } else if (model.isMarkedForReview) {
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_marked_top_info_board)
                } else if (model.isVisited) {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_unanswered_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber).setTextColor(
                        context.resources.getColor(R.color.white)
                    )
                } else {
                    // Only the not-visited state uses dark text, and every other attempt-mode
                    // state uses white or blue.
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_not_visited_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber).setTextColor(
                        context.resources.getColor(R.color.dark_color)
                    )
                }
            } else {
                // Type 1 also requires userSelectedOptionId > 0 for the answered badges. For
                // example, isGivenAnswer true with id 0 and isVisited true falls through to
                // ic_unanswered_info_board.
                if (model.userSelectedOptionId > 0 && model.isMarkedForReview) {
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.blue_tab_color))
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_marked_answered_list)
                } else if (model.userSelectedOptionId > 0 && model.isGivenAnswer) {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_answered_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))

                } else if (model.isMarkedForReview) {
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber)
                        .setTextColor(context.resources.getColor(R.color.white))
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_marked_top_info_board)
                } else if (model.isVisited) {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_unanswered_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber).setTextColor(
                        context.resources.getColor(R.color.white)
                    )
                } else {
                    holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumber)
                        .setBackgroundResource(R.drawable.ic_not_visited_info_board)
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumber).setTextColor(
                        context.resources.getColor(R.color.dark_color)
                    )
                }
            }



        }

        // The whole parent layout is clickable and reports the position this row was bound at. The
        // full rebind in setData refreshes these captured positions.
        holder.itemView.findViewById<LinearLayout>(ViewIds.linQuestionNumberParent).setOnClickListener {
            onClick.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's stored context instead of the parent's, and attaches no
        // parent at inflation time.
        val v = LayoutInflater.from(context).inflate(R.layout.item_question_number, null)
        return ViewHolder(v)
    }


}
