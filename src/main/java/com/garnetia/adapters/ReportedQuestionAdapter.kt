/*
 * Shows a list of reported questions, one row per ReportedQuestionsModel, with the question text
 * or image, when it was reported, the report type and its description, and where the question came
 * from. The value stored under "selected_language" picks which question field is shown and which
 * locale resource labels use. Any value other than "en" means Hindi. Labels are built as small
 * HTML snippets and parsed with HtmlCompat. Tapping a row passes its position to onClick, and
 * binding the final row calls lastItemReached.
 */
package com.garnetia.adapters

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.ReportedQuestionsModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_reported_question.view.*
import java.util.ArrayList
import java.util.Locale

class ReportedQuestionAdapter(
    var context: Context,
    var arrayListReportedQuestion: ArrayList<ReportedQuestionsModel>,
    var onClick: (position: Int) -> Unit,
    var lastItemReached: (position: Int) -> Unit
) :
    RecyclerView.Adapter<ReportedQuestionAdapter.ViewHolder>() {

    // Resolves the string through the adapter's context in the selected app language
    fun Context.getStringByLocale(@StringRes id: Int): String {
        // Any stored value other than "en" gives the "hi" locale, so labels follow the same rule
        // that picks the question field in onBindViewHolder.
        val locale =
            Locale(if (SharePref.getSharePreferenceStringValue("selected_language") != "en") "hi" else "en")
        // Copying the current configuration keeps every other setting and changes only the locale,
        // and createConfigurationContext returns a separate context, so the app's own resources
        // keep their locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).resources.getString(id) ?: ""
    }

    /**
     * Keeps only the text before the first "<img src" and replaces the image tag, and anything
     * after it, with a small bold blue "Image..." marker. For example, "Find x <img src='a.png'>
     * now" becomes "Find x " followed by the marker. Input with no image tag is returned
     * unchanged.
     */
    fun replaceImageTags(input: String): String {
        return if (input.contains("<img src")) {
            val str = input.split("<img src")
            str[0] +
                    "<b><small>" +
                    "<font color='blue'>" + " Image... " + "</font>" +
                    "</small></b>"
        } else {
            input
        }
    }
    override fun getItemCount(): Int =arrayListReportedQuestion.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reportedQuestionModel = arrayListReportedQuestion[position]
        val question = reportedQuestionModel.question
        val questionImage = reportedQuestionModel.questionImage

        Log.d("QuestionModelReported", "Question Id in Reported: ${reportedQuestionModel.questionId}")

        // Visibility is set on every bind in both directions, so a recycled row never keeps the
        // previous item's state.
        holder.itemView.txtReportedQuestion.visibility =
            if (question.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.imgReportedQuestion.visibility =
            if (questionImage.isNotEmpty()) View.VISIBLE else View.GONE


        // The resolved colour int is written into the font tag as its decimal string. The label
        // comes from getStringByLocale, not context.getString, so it matches the chosen language.
        val strReportedAt =
            "<font color=" +
                    ContextCompat.getColor(
                        context,
                        R.color.text_color
                    ) +
                    ">" +
                    context.getStringByLocale(R.string.reported_at) +
                    "</font>" +
                    ": " +
                    reportedQuestionModel.reportedAt

        holder.itemView.txtReportedAt.text = HtmlCompat
            .fromHtml(
                strReportedAt,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Serial numbers are 1-based: position 0 shows "1".
        holder.itemView.txtSerialNumber.text =
            (position + 1).toString()


        //QuestionData handling
        if (SharePref.getSharePreferenceStringValue("selected_language") != "en") {
            holder.itemView.txtReportedQuestion.text =
                MyApplication.getHtmlFormattedString(replaceImageTags(reportedQuestionModel.questionHindi))
        } else {
            holder.itemView.txtReportedQuestion.text =
                MyApplication.getHtmlFormattedString(replaceImageTags(reportedQuestionModel.question))
        }

        // With no image the view is already GONE, so nothing is loaded. The URL is the stored
        // question image base path with the file name appended.
        if (questionImage.isNotEmpty()){
            val imagePath =
                SharePref.getSharePreferenceStringValue("image_path_question")
            val imageUrl =
                imagePath + questionImage

            Glide.with(context).load(imageUrl)
                .into(holder.itemView.imgReportedQuestion)
        }

        //ReportedTypeData Handling
        val strReportType =
            "<font color =" +
                    (ContextCompat.getColor(
                        context,
                        R.color.text_color
                    )) +
                    ">" +
                    "<b>" +
                    reportedQuestionModel.reportType +
                    "</b>" +
                    "</font>" +
                    ": " +
                    reportedQuestionModel.reportTypeDescription

        holder.itemView.txtComments.text = HtmlCompat
            .fromHtml(
                strReportType,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        //Question Entry: paper, general quiz or current affairs.
        if (reportedQuestionModel.paperName.isNotEmpty()){
            // A non-empty paper name wins over isGeneral, so paper questions always show category
            // > package > paper > section.
            holder.itemView.txtQuestionPath.text =
                (reportedQuestionModel.categoryName +
                        " > " +
                        reportedQuestionModel.packageName +
                        " > " +
                        reportedQuestionModel.paperName +
                        " > " + reportedQuestionModel.sectionName)
        }
        else{
            // Without a paper, isGeneral decides whether the path starts with the category name or
            // with the localised current affairs label.
            if (reportedQuestionModel.isGeneral){
                holder.itemView.txtQuestionPath.text  =
                    (reportedQuestionModel.categoryName +
                            " > " + reportedQuestionModel.quizName)

            }
            else{
                holder.itemView.txtQuestionPath.text  =
                    (context.getStringByLocale(R.string.current_affairs) +
                            " > " + reportedQuestionModel.quizName)
            }
        }


        // The lambda captures the position at bind time, so it stays correct only while items are
        // not inserted or removed without a rebind.
        holder.itemView.linReportedQuestionParent.setOnClickListener{
            onClick(position)
        }
        // This fires every time the last row is bound, including rebinds after scrolling back. The
        // callback can therefore run more than once for the same position.
        if (position == itemCount-1){
            lastItemReached.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_reported_question,
                    parent,
                    false
                )
        )
    }

    /**
     * The holder keeps no fields, because onBindViewHolder reads views through itemView's
     * synthetic lookups.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {


    }
}
