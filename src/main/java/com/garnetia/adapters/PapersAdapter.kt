/*
 * Binds a list of PapersModel entries into item_tests rows, one row per entry. Each row shows the
 * paper name in the chosen language, a summary of question count, duration and marks, a free tag,
 * and an action button. The button's text, colours and icon depend on four things: whether the
 * entry has a mock test, whether it is paused, how many attempts remain, and whether it is locked
 * or unreleased. The language comes from the "selected_language" preference on every bind. Button
 * taps go to the onClick callback with the row position, and result taps go to onClickView with
 * the model.
 */
package com.garnetia.adapters

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.PapersModel
import com.garnetia.utils.SharePref
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.synthetic.main.item_tests.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * transactionCount is fixed when the adapter is built. A value of zero or less locks every paper
 * that is not free, so the caller must rebuild the adapter or set the field again to unlock rows.
 */
class PapersAdapter(
    var context: Context,
    var testsArrayList: ArrayList<PapersModel>,
    var transactionCount: Int,
    var onClick: (Int) -> Unit,
    var onClickView: (PapersModel) -> Unit
) :
    RecyclerView.Adapter<PapersAdapter.TestsViewHolder>() {
    /**
     * The receiver Context is not used. Resources always come from the adapter's context field, so
     * calling this on any Context gives the same result.
     */
    fun Context.getStringByLocale(@StringRes id: Int): String {
        // Any stored value other than "en", including a missing preference, selects Hindi.
        val locale: Locale = when (SharePref.getSharePreferenceStringValue("selected_language")) {
            "en" -> { // English
                Locale("en")
            }
            else -> { // Hindi
                Locale("hi")
            }
        }
        val resources: Resources = context.resources
        val configuration = resources.configuration
        // The current configuration is copied so that the app's shared Resources keep their
        // locale. Each lookup builds a new localized context.
        val configurationNew = Configuration(configuration)
        configurationNew.setLocale(locale)
        val context1: Context = context.createConfigurationContext(configurationNew)
        return context1.resources.getString(id) ?: ""
    }

    class TestsViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: TestsViewHolder, position: Int) {
        val model = testsArrayList[position]

        /**
         * Views are recycled, so the result button is hidden first and only the mock-test branch
         * shows it again.
         */
        holder.itemView.viewResultBtn.visibility = View.GONE
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en") {
            holder.itemView.txtTestName.text = model.paperName
        } else {
            holder.itemView.txtTestName.text = model.paperHindiName
        }
        /**
         * For example, 50 questions and totalMarks 99.5 produce "50 <questions> | <duration> | 99
         * Marks". toInt() drops the fraction. The text is parsed as HTML, so markup in the
         * duration text is rendered.
         */
        if(!model.questionWiseMarking){
            var desc: String = model.totalQuestions.toString() + " " + context.getStringByLocale(R.string.questions) + " | " + MyApplication.convertTimeIntoDuration(
                model.paperTime) + " | "
            desc += model.totalMarks.toInt().toString() + " Marks"
            holder.itemView.txtTestDescription.text =
                HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            // With question-wise marking, the marks shown are the per-question
            // questionCorrectMarking, not totalMarks.
            val desc: String = model.totalQuestions.toString() + " " + context.getStringByLocale(R.string.questions) + " | " + MyApplication.convertTimeIntoDuration(
                model.paperTime) + " | "+ model.questionCorrectMarking + " Marks";
            holder.itemView.txtTestDescription.text =
                HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        if (model.isFree) {
            holder.itemView.freeTag.visibility = View.VISIBLE
        } else {
            holder.itemView.freeTag.visibility = View.GONE
        }
        /**
         * A nonzero mockTestId sends the row into this branch, and the lock and release-date rules
         * below are skipped.
         */
        if(model.mockTestId !=0){
            holder.itemView.txtStartTest.backgroundResource = R.drawable.blue_rounded_stroke
            holder.itemView.txtStartTest.textColor = ContextCompat.getColor(context, R.color.colorPrimary)
            holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // Exhausted attempts are checked before the paused state. For example, with
            // paperAttempts 2 and mockTestsCount 2 the row shows only the result button, even if
            // the test is paused. With mockTestsCount 1 and isPaused 0 it shows both reattempt and
            // result.
            if(model.mockTestsCount >= model.paperAttempts) {
                holder.itemView.viewResultBtn.visibility = View.VISIBLE
                holder.itemView.txtStartTest.visibility = View.GONE
            }else if(model.mockTestsCount < model.paperAttempts && model.isPaused == 0){
                holder.itemView.txtStartTest.text = context.getStringByLocale(R.string.reattempt)
                holder.itemView.viewResultBtn.visibility = View.VISIBLE
                holder.itemView.txtStartTest.visibility = View.VISIBLE
                holder.itemView.txtStartTest.backgroundResource = R.drawable.orange_rounded_stroke
                holder.itemView.txtStartTest.textColor = ContextCompat.getColor(context, R.color.orange)
            }
            else if(model.isPaused != 0){
                holder.itemView.viewResultBtn.visibility = View.VISIBLE
                holder.itemView.txtStartTest.backgroundResource = R.drawable.orange_rounded_stroke
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.itemView.txtStartTest.text = context.getStringByLocale(R.string.resume)
                holder.itemView.txtStartTest.textColor = ContextCompat.getColor(context, R.color.orange)
                holder.itemView.txtReleaseDate.visibility = View.GONE
                holder.itemView.txtStartTest.visibility = View.VISIBLE
            }
            // The release date is hidden in every mock-test case.
            holder.itemView.txtReleaseDate.visibility = View.GONE
        }else{
            // A paused paper shows resume before any lock or release-date check.
            if (model.isPaused != 0) {
                holder.itemView.txtStartTest.backgroundResource = R.drawable.orange_rounded_stroke
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.itemView.txtStartTest.text = context.getStringByLocale(R.string.resume)
                holder.itemView.txtStartTest.textColor = ContextCompat.getColor(context, R.color.orange)
                holder.itemView.txtReleaseDate.visibility = View.GONE
                holder.itemView.txtStartTest.visibility = View.VISIBLE
            } else if (!model.isFree && transactionCount <= 0 || MyApplication.compareToCurrentDate(model.paperReleaseDate + " 00:00:00")) {
                // Given the outer condition, this test is true exactly when the paper is non-free
                // with no transactions. Otherwise the row falls through to the release date.
                if (!model.isFree && transactionCount <= 0 || !MyApplication.compareToCurrentDate(model.paperReleaseDate + " 00:00:00")) {
                    holder.itemView.txtStartTest.backgroundResource = R.drawable.grey_rounded_stroke
                    holder.itemView.txtStartTest.text = context.getStringByLocale(R.string.unlock)
                    holder.itemView.txtStartTest.textColor =
                        ContextCompat.getColor(
                            context,
                            R.color.unlock_grey_color
                        )
                    holder.itemView.txtReleaseDate.visibility = View.GONE
                    holder.itemView.txtStartTest.visibility = View.VISIBLE
                    holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_lock, 0, 0, 0
                    )
                } else {
                    holder.itemView.txtReleaseDate.visibility = View.VISIBLE
                    holder.itemView.txtStartTest.visibility = View.GONE
                    // The stored "yyyy-MM-dd" date is shown in "dd MMM, yyyy" form, and the start
                    // button is hidden.
                    holder.itemView.txtReleaseDate.text = "Releasing on : " + MyApplication.changeDateFormat(
                        model.paperReleaseDate,
                        "yyyy-MM-dd",
                        "dd MMM, yyyy"
                    )

                }

            } else {
                // This is reached when the paper is not paused, not locked, and
                // compareToCurrentDate returned false.
                holder.itemView.txtStartTest.backgroundResource = R.drawable.blue_rounded_stroke
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.itemView.txtStartTest.text = context.getStringByLocale(R.string.start_test)
                holder.itemView.txtStartTest.textColor = ContextCompat.getColor(context, R.color.colorPrimary)
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.itemView.txtReleaseDate.visibility = View.GONE
                holder.itemView.txtStartTest.visibility = View.VISIBLE
            }
        }

        Log.e("TRANSACTIONCOUNT", "" + transactionCount)
        /**
         * Both branches pass the position captured at bind time to onClick, so the caller decides
         * what a tap means for each state.
         */
        holder.itemView.txtStartTest.setOnClickListener {
            if(model.mockTestId != 0 ){
                onClick.invoke(position)
            }

            else {
                onClick.invoke(position)
            }
        }

        /**
         * Only mock-test rows forward a tap, and the button is hidden for all other rows.
         */
        holder.itemView.viewResultBtn.setOnClickListener {
            if(model.mockTestId != 0 ){
                onClickView.invoke(model)
            }

        }
    }

    /**
     * The count follows testsArrayList directly, so the caller must notify the adapter after
     * changing the list.
     */
    override fun getItemCount(): Int {
        return testsArrayList.size
    }

    /**
     * Inflating with the parent but without attaching gives the row the parent's layout params,
     * and RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestsViewHolder {
        return TestsViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_tests,
                parent,
                false
            )
        )
    }
}
