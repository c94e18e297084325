/*
 * Turns a list of SectionModel entries into list rows, each showing the section's name, its
 * attempted and total question counts, a progress bar, an attempt button label and a round icon
 * holding the name's first letter. getView reuses recycled rows through an ItemViewHolder kept in
 * each row's tag, so child views are looked up only when a row is first inflated. The colors and
 * colorDrawables arrays are read at one shared index, which is picked at random on every bind.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garnetia.R
import com.garnetia.models.SectionModel
import com.garnetia.utils.setTextByLocale
import com.warkiz.widget.IndicatorSeekBar

import java.util.ArrayList

class PracticeTopicExpandableAdapter(
    var context: Context,
    var arrayListSections: ArrayList<SectionModel>,
) : BaseAdapter() {

    /**
     * Looks up each child view once per inflated row; every cast throws if the layout lacks that
     * id.
     */
    class ItemViewHolder(view: View?) {
        val titleText: TextView = view?.findViewById<View>(R.id.txtTopicName) as TextView
        val attemptedQuestionText: TextView = view?.findViewById<View>(R.id.txtAttemptedQuestion) as TextView
        val practiceSeekBar: IndicatorSeekBar = view?.findViewById<View>(R.id.practiceSeekbar) as IndicatorSeekBar
        val attemptButton: TextView = view?.findViewById<View>(R.id.txtAttempt) as TextView
        val sectionIcon: TextView = view?.findViewById<View>(R.id.txtSectionIcon) as TextView
        val separator: View = view?.findViewById<View>(R.id.seperator) as View
    }

    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Parallel to colorDrawables: entry i here is the text colour for the circle at entry i there,
     * so both arrays must keep the same length and order.
     */
    val colors: Array<Int> = arrayOf(
        R.color.rank_color,
        R.color.blue_color_practice,
        R.color.time_bar_graph_color,
        R.color.purple_app_color,
        R.color.green_color,
        R.color.pink_color
    )

    val colorDrawables: Array<Int> = arrayOf(
        R.drawable.custom_orange_trans_circle,
        R.drawable.custom_blue_cricle,
        R.drawable.custom_skyblue_trans_circle,
        R.drawable.custom_purple_trans_circle,
        R.drawable.custom_green_circle_trans,
        R.drawable.custom_pink_circle
    )

    override fun getCount(): Int {
        return arrayListSections.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val itemViewHolder: ItemViewHolder
        val view: View
        // A null convertView means no recycled row exists, so a new one is inflated and its holder
        // stored in the tag; a recycled row's holder is read back from that tag.
        if (convertView == null) {
            view = inflater?.inflate(R.layout.item_exam_sections, parent, false)
                ?: throw NullPointerException()
            itemViewHolder = ItemViewHolder(view)
            view.tag = itemViewHolder
        } else {
            itemViewHolder = convertView.tag as ItemViewHolder
            view = convertView
        }
        val itemResponse: SectionModel = arrayListSections[position]

        itemViewHolder.titleText.text = itemResponse.name
        // For example, 3 attempted out of 10 gives "3 / 10 " followed by the questions string.
        itemViewHolder.attemptedQuestionText.text =
            StringBuilder("").append(itemResponse.attemptedQuestion).append(" / ")
                .append(itemResponse.totalQuestion)
                .append(" ").append(context.getString(R.string.questions_with_s)).toString()

        // The label switches to "attempt again" only when the two counts are equal.
        if (itemResponse.attemptedQuestion == itemResponse.totalQuestion) {
            itemViewHolder.attemptButton.setTextByLocale(
                R.string.attempt_again,
            )
        } else {
            itemViewHolder.attemptButton.setTextByLocale(
                R.string.attempt,
            )
        }

        // The maximum is set to this section's total so the progress reads against it; for
        // example, max 10 with progress 3 fills 30%.
        itemViewHolder.practiceSeekBar.max = itemResponse.totalQuestion
        itemViewHolder.practiceSeekBar.setProgress(itemResponse.attemptedQuestion)

        val sectionName = itemResponse.name.substring(0, 1).toUpperCase()
        itemViewHolder.sectionIcon.text = sectionName

        // Only the last row hides its divider; the else branch restores it on a recycled row that
        // was last before.
        if (position == count - 1) itemViewHolder.separator.visibility = View.GONE
        else itemViewHolder.separator.visibility = View.VISIBLE

        // Same random index for text colour and matching circle background
        val randomColorIndex = (0..colors.size - 1).shuffled().first()
        // The index is drawn anew on each bind, so a row's icon colour can change whenever it is
        // rebound, for example after scrolling.
        itemViewHolder.sectionIcon.setTextColor(
            ContextCompat.getColor(
                context,
                colors[randomColorIndex]
            )
        )
        itemViewHolder.sectionIcon.background =
            ContextCompat.getDrawable(context, colorDrawables[randomColorIndex])

        return view
    }
}
