/*
 * Binds a list of QuizModel items into quiz cards for a RecyclerView. The quiz name, button label
 * and colours are chosen from the stored language preference and each quiz's state. Taps on the
 * bookmark area and the start button are not handled here: they pass the bound position back
 * through the constructor callbacks. Binding the final row fires lastItemReached. All row content
 * is read from quizArrayList at bind time, so changes to that list only show once the adapter is
 * notified and rows rebind.
 */
package com.garnetia.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.QuizModel
import com.garnetia.utils.SharePref

import java.util.Locale

import kotlinx.android.synthetic.main.item_current_affairs_quiz.view.*

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * When isShowBookmark is false, the bookmark area is hidden on every row. Its click callback is
 * still attached.
 */
class CurrentAffairsQuizAdapter(var context: Context,
                                var quizArrayList: ArrayList<QuizModel>,
                                var isShowBookmark: Boolean = true,
                                var onClickItem: (position: Int) -> Unit,
                                var onBookmarkClicked: (position: Int) -> Unit,
                                var lastItemReached: (position: Int) -> Unit
) : RecyclerView.Adapter<CurrentAffairsQuizAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return quizArrayList.size
    }

    // Resolves the string in the app's selected language, using the adapter's context
    fun Context.getStringByLocale(@StringRes id: Int): String {
        // Only a stored value of exactly "en" gives English; any other value, including a missing
        // one, falls back to "hi".
        val lang =
                if (SharePref.getSharePreferenceStringValue("selected_language").equals("en")) {
                    "en"
                } else {
                    "hi"
                }
        // Works on a copy of the current configuration, so the context's own locale stays as it
        // is. A new configuration context is built on every call.
        val configuration: Configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(lang))
        val localizedContext = context.createConfigurationContext(configuration)
       return localizedContext.resources.getString(id) ?: ""
    }

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        var currentAffairsQuiz = quizArrayList[p]
        // This repeats the language check in getStringByLocale, so the name and the button label
        // always agree on language.
        if (SharePref.getSharePreferenceStringValue("selected_language").equals("en")) {
            holder.itemView.txtQuizName.text = currentAffairsQuiz.quizName
        } else {
            holder.itemView.txtQuizName.text = currentAffairsQuiz.quizHindiName
        }

        holder.itemView.txtPackageName.text = currentAffairsQuiz.quizCategoryName
        if (isShowBookmark) {
            holder.itemView.relBookmarkQuiz.visibility = View.VISIBLE
        } else {
            holder.itemView.relBookmarkQuiz.visibility = View.GONE
        }

        // Only these three states set the button. Any other state keeps the text and style the
        // recycled view last had.
        if (currentAffairsQuiz.quizState == "quiz_state_not_start") {
            holder.itemView.txtStartQuiz.text = context.getStringByLocale(R.string.start_test)
            holder.itemView.txtStartQuiz.backgroundResource = R.drawable.blue_rounded_stroke_1dp
            holder.itemView.txtStartQuiz.textColor = ContextCompat.getColor(context,R.color.colorPrimary)
        } else if (currentAffairsQuiz.quizState == "quiz_state_paused") {
            holder.itemView.txtStartQuiz.text = context.getStringByLocale(R.string.resume)
            holder.itemView.txtStartQuiz.backgroundResource = R.drawable.blue_rounded_stroke_1dp
            holder.itemView.txtStartQuiz.textColor = ContextCompat.getColor(context,R.color.colorPrimary)
        } else if (currentAffairsQuiz.quizState == "quiz_state_finished") {
            holder.itemView.txtStartQuiz.backgroundResource = R.drawable.green_rounded_stroke_1dp
            holder.itemView.txtStartQuiz.textColor = ContextCompat.getColor(context,R.color.green_view_result_color)
            holder.itemView.txtStartQuiz.text = context.getStringByLocale(R.string.view_result)
        }
        if (currentAffairsQuiz.quizState == "quiz_state_finished") {
            // For example, 7 correct of 10 gives "7/10 <correct> | " followed by totalTimeTaken
            // exactly as stored.
            holder.itemView.txtQuestionAndMinutes.text = StringBuilder()
                    .append(currentAffairsQuiz.correctAnswerCount).append("/").append(
                            currentAffairsQuiz.questionCount
                    ).append(" ").append(context.getStringByLocale(R.string.correct))
                    .append(" | ").append(currentAffairsQuiz.totalTimeTaken).toString()
        } else {
            // Unfinished quizzes show the count and the allotted time, e.g. "10 Ques  | " plus the
            // formatted duration. The literal " Ques " is not localized.
            holder.itemView.txtQuestionAndMinutes.text = StringBuilder()
                    .append(currentAffairsQuiz.questionCount).append(" Ques ")
                    .append(" | ").append(MyApplication.convertTimeIntoDuration(currentAffairsQuiz.quizTime)).toString()
        }
        // The tint is reapplied in both branches so a recycled view never keeps the other state's
        // colour.
        if (currentAffairsQuiz.isBookmarked) {
            holder.itemView.imgBookmarkQuiz.imageResource = R.drawable.ic_bookmark_selected
            holder.itemView.imgBookmarkQuiz.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            holder.itemView.imgBookmarkQuiz.imageResource = R.drawable.ic_bookmark
            holder.itemView.imgBookmarkQuiz.setColorFilter(ContextCompat.getColor(context, R.color.grey_in_light_white_in_dark), PorterDuff.Mode.SRC_IN)
        }
        // Both listeners capture the bind-time position p and are replaced on every rebind.
        holder.itemView.relBookmarkQuiz.setOnClickListener {
            onBookmarkClicked.invoke(p)
        }
        holder.itemView.txtStartQuiz.setOnClickListener {
            onClickItem.invoke(p)
        }
        // This fires each time the last position is bound, so scrolling back to it calls
        // lastItemReached again. An empty list never reaches it.
        if (p == itemCount - 1) {
            lastItemReached.invoke(p)
            Log.d("LASTITEMREACHED", ""+p)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        var v = LayoutInflater.from(context).inflate(R.layout.item_current_affairs_quiz, parent, false)
        return ViewHolder(v)
    }

    /**
     * The holder stores no references; views are reached through synthetic properties on itemView.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }
}
