/*
 * Turns a list of saved QuestionsModel entries into RecyclerView rows. Each row shows a number, a
 * title, the question text and an optional image. It picks English or Hindi content from the
 * stored "selected_language" preference. Taps on a row and on its save icon only pass the row
 * position back through onClick and removeSaved. The adapter never changes the list itself, so the
 * owner must update arrayListSavedQuestion and notify the adapter for rows to change.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.QuestionsModel
import com.garnetia.utils.SharePref

class SavedQuestionAdapter(
    var context: Context,
    var arrayListSavedQuestion: ArrayList<QuestionsModel>,
    var onClick: (position: Int) -> Unit,
    var removeSaved: (position: Int) -> Unit
) :
    RecyclerView.Adapter<SavedQuestionAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun getItemCount(): Int {
        return arrayListSavedQuestion.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_saved_question, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListSavedQuestion.get(position)
        // The displayed number is position plus one, so the first row reads "1".
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSavedQuestionNumber).text = StringBuilder().append("").append(position+1)
        /** Saved question and image assign **/
        holder.itemView.findViewById<TextView>(ViewIds.txtSavedQuestion).visibility = if (model.question.length == 0) View.GONE else View.VISIBLE
        // Image visibility depends only on questionImage, so in Hindi mode an entry with only
        // questionImageHindi set still hides the image.
        holder.itemView.findViewById<ImageView>(ViewIds.imgQuestionSaved).visibility = if (model.questionImage.length > 0) View.VISIBLE else View.GONE

        // The title prefers quizName and falls back to topicName, each joined with categoryName by
        // " | ". If both are empty, the title is not set here, and a recycled row keeps its
        // earlier text.
        if (model.quizName.length > 0){
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtTitleSavedQuestion).text = StringBuilder().append(model.quizName).append(" | ").append(model.categoryName).toString()
        }else if(model.topicName.length > 0){
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtTitleSavedQuestion).text = StringBuilder().append(model.topicName).append(" | ").append(model.categoryName).toString()
        }

        // Only a stored value of exactly "en" selects English; any other value takes the Hindi
        // branch.
        if (SharePref.getSharePreferenceStringValue("selected_language").equals("en")){
            holder.itemView.findViewById<TextView>(ViewIds.txtSavedQuestion).text = MyApplication.getHtmlFormattedString(model.question)
            if (model.questionImage.length > 0){
                // The image URL is the stored "image_path_question" prefix followed by the image
                // file name.
                Glide.with(context).load(SharePref.getSharePreferenceStringValue("image_path_question")+model.questionImage).into(holder.itemView.findViewById<ImageView>(ViewIds.imgQuestionSaved))
            }
        }else{
            holder.itemView.findViewById<TextView>(ViewIds.txtSavedQuestion).text = MyApplication.getHtmlFormattedString(model.questionHindi)
            if (model.questionImage.length > 0){
                // Uses questionImageHindi when it is non-empty and otherwise falls back to
                // questionImage, under the same path prefix.
                Glide.with(context).load(SharePref.getSharePreferenceStringValue("image_path_question")+(if (model.questionImageHindi.length > 0) model.questionImageHindi else model.questionImage)).into(holder.itemView.findViewById<ImageView>(ViewIds.imgQuestionSaved))
            }
        }

        holder.itemView.findViewById<LinearLayout>(ViewIds.linSavedQuestionParent).setOnClickListener {
            Log.d("SAVEQUESTIONDETAIL","CLICKED From ADAPTER")
            // The position is captured when the row is bound, so the owner must notify the adapter
            // after changing the list to keep indices aligned.
            onClick.invoke(position)
        }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.imgSaveQuestion).setOnClickListener {
            // This only reports the position; removing the item and refreshing the list are left
            // to the caller.
            removeSaved.invoke(position)
        }
    }


}
