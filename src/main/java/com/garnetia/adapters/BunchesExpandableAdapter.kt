/*
 * Renders exam bunch rows for an AdapterView. Each row shows the bunch name, an
 * attempted-over-total count, an attempt or attempt-again label, and a one-letter icon tinted with
 * a randomly chosen colour. Rows are recycled through a BunchViewHolder kept in the view's tag, so
 * getView only inflates when no convertView is given. The colors and colorDrawables arrays are
 * paired by index.
 */
package com.garnetia.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.models.BunchesModel
import com.garnetia.utils.setTextByLocale
import java.util.ArrayList
import java.util.Locale

class BunchesExpandableAdapter(
    var context: Context,
    var arrayListSections: ArrayList<BunchesModel>
) :
    BaseAdapter() {

    /**
     * Must keep the same length and order as colorDrawables, because one random index reads both
     * arrays.
     */
    val colors = arrayOf(
        R.color.rank_color, R.color.blue_color_practice,
        R.color.time_bar_graph_color, R.color.purple_app_color,
        R.color.green_color, R.color.pink_color
    )

    val colorDrawables = arrayOf(
        R.drawable.custom_orange_trans_circle, R.drawable.custom_blue_cricle,
        R.drawable.custom_skyblue_trans_circle, R.drawable.custom_purple_trans_circle,
        R.drawable.custom_green_circle_trans, R.drawable.custom_pink_circle
    )

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getCount(): Int {
        return arrayListSections.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val v: View
        val holder: BunchViewHolder

        if (convertView == null) {
            v = inflater!!.inflate(R.layout.item_exam_bunches, parent, false)
            holder = BunchViewHolder(v)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as BunchViewHolder
        }
        val model: BunchesModel = arrayListSections[position]

        holder.topicNameView.text = model.bunchName

        Log.d("Testing", "Attempted Ques in Adapter: ${model.attemptedQuestion}")

        // For attemptedQuestion 3 and numberOfQuestions 10 this shows "3 / 10".
        holder.attemptedQuestionView.text =
            StringBuilder("")
                .append(model.attemptedQuestion)
                .append(" / ").append(model.numberOfQuestions)
                .toString()

        when {
            // Only an exact match switches the label to attempt again: 10 of 10 does, while 9 of
            // 10 keeps the plain attempt label.
            model.attemptedQuestion == model.numberOfQuestions -> {
                holder.attemptView.setTextByLocale(R.string.attempt_again)
            }

            else -> {
                holder.attemptView.setTextByLocale(R.string.attempt)
            }

        }

        // bunchName must be non-empty, since substring(0, 1) throws on an empty string, and the
        // letter is uppercased with the default locale.
        holder.bunchNameIconView.text = model.bunchName.substring(0, 1).uppercase(Locale.getDefault())

        // Pick one random colour and use the same index for the text colour and the circle background
        val randomNumber = (0..colors.size.minus(1)).shuffled().first()
        // The index is drawn again on every getView call, so the same row can show a different
        // colour each time it is rebound, for example after scrolling.
        holder.bunchNameIconView.setTextColor(ContextCompat.getColor(context, colors[randomNumber]))
        holder.bunchNameIconView.background = ContextCompat.getDrawable(context,colorDrawables[randomNumber])

        return v
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class BunchViewHolder(view: View?) {
        val topicNameView: TextView = view?.findViewById<View>(R.id.txtTopicName) as TextView
        val attemptedQuestionView: TextView = view!!.findViewById<View>(R.id.txtAttemptedQuestion) as TextView
        val attemptView: TextView = view!!.findViewById<View>(R.id.txtAttempt) as TextView
        val bunchNameIconView: TextView = view!!.findViewById<View>(R.id.txtBunchesNameIcon) as TextView
    }

}
