/*
 * Fills RecyclerView rows with the live tests a user has attempted. Each row shows the test name,
 * category, question count, duration and optional marks from the first paper, plus the attempt
 * date. The row then shows one of two states: a pending state with the result-out date, or a
 * view-result state with a download link. Three callbacks carry events back to the caller: onClick
 * from the status button, onDownloadClick from the download link, and lastItemReached when the
 * final row of packages is bound.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.PackageLiveTest
import com.garnetia.utils.MyDateTimeUtils
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_live_test_attempted.view.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * lastItemReached receives the index of the last row, which is packages.size - 1, each time that
 * row is bound.
 */
class LiveTestAttemptedAdapter(
    val context: Context,
    var packages: ArrayList<PackageLiveTest>,
    var onClick: (PackageLiveTest) -> Unit,
    var lastItemReached: (Int) -> Unit,
    var onDownloadClick: (PackageLiveTest) -> Unit
) :
    RecyclerView.Adapter<LiveTestAttemptedAdapter.LiveTestAttemptedViewHolder>() {

    class LiveTestAttemptedViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: LiveTestAttemptedViewHolder, position: Int) {
        /**
         * Only the first paper is read, so every package needs a non-empty papers list for binding
         * to succeed.
         */
        val model = packages[position]
        holder.itemView.txtTestName.text = model.name
        holder.itemView.txtCategoryName.text = model.category.name
        var questionTime =
            "${model.papers[0].questionCount} ${context.getString(R.string.questions)} | ${MyApplication.convertTimeIntoDuration(
                model.papers[0].time
            )}"
        /**
         * With questionCount 20 and marksCount 40 the text becomes "20 <questions> | <duration> |
         * 40 <marks>". When marksCount is null, the marks segment is omitted.
         */
        if (model.papers[0].marksCount != null) {
            questionTime = "$questionTime | ${model.papers[0].marksCount} ${context.getString(
                R.string.marks
            )}"
        }
        holder.itemView.txtTestDescription.text = questionTime
        /**
         * The attempt time is reformatted from the "yyyy-MM-dd HH:mm:ss" pattern to "MMM, dd
         * yyyy", which shows the month abbreviation, day and year.
         */
        holder.itemView.txtTime.text = StringBuilder()
            .append(context.getString(R.string.attempted_on)).append(" ")
            .append(
                MyDateTimeUtils.changeDateFormat(
                    model.mockTest.dateTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "MMM, dd yyyy"
                )
            )
            .toString()
        /**
         * The declaration date is parsed with the same pattern and compared against the current
         * time. The else branch runs when resultDeclaration is 1 or when the date is already in
         * the past.
         */
        val resultDeclarationDate = model.packagePaper.resultDeclarationDate
        // Result not declared yet and its declaration date is unknown or has not passed
        if (model.packagePaper.resultDeclaration != 1 && (resultDeclarationDate == null || !SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                resultDeclarationDate
            ).before(Date()))
        ) {
            // In the pending state the status button reads "check status" in primary colour, and
            // the download link is hidden.
            holder.itemView.txtCheckStatus.setBackgroundResource(R.drawable.blue_rounded_stroke)
            holder.itemView.txtCheckStatus.text = context.getString(R.string.check_status)
            holder.itemView.txtCheckStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            holder.itemView.txtDownloadPdf.visibility = View.GONE
            holder.itemView.txtResultOutOn.visibility = View.VISIBLE
            // The result-out date is shown in a longer "dd MMM yyyy h:mm aa" format that includes
            // the 12-hour time.
            holder.itemView.txtResultOutOn.text = StringBuilder()
                .append(context.getString(R.string.result_out_on)).append(" ")
                .append(model.packagePaper.resultDeclarationDate?.let {
                    MyDateTimeUtils.changeDateFormat(
                        it,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy h:mm aa"
                    )
                })
                .toString()
        } else {
            // Once a result is available, the button switches to "view result" and the download
            // link is shown.
            holder.itemView.txtCheckStatus.setBackgroundResource(R.drawable.test_live_register_bg)
            holder.itemView.txtCheckStatus.text = context.getString(R.string.view_result)
            holder.itemView.txtCheckStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.liveTestRegister
                )
            )
            holder.itemView.txtDownloadPdf.visibility = View.VISIBLE
            holder.itemView.txtResultOutOn.visibility = View.GONE
        }
        /**
         * Listeners are set on every bind, replacing the previous ones, so a recycled view always
         * reports the model it currently shows.
         */
        holder.itemView.txtCheckStatus.setOnClickListener {
            onClick(model)
        }
        /**
         * Any stored language other than "en" replaces the name set earlier with hindiName.
         */
        if (SharePref.getSharePreferenceStringValue("selected_language") != "en")
            holder.itemView.txtTestName.text = model.hindiName
        /**
         * This fires again whenever the last row is rebound, for example after scrolling away and
         * back, so the caller may receive the same position more than once.
         */
        if (position == itemCount - 1)
            lastItemReached(position)
        holder.itemView.txtDownloadPdf.setOnClickListener {
            onDownloadClick.invoke(model)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveTestAttemptedViewHolder {
        return LiveTestAttemptedViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_live_test_attempted,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return packages.size
    }
}
