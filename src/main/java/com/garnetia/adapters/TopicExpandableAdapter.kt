/*
 * Feeds a list view with one row per exam topic from arrayListSections and shows progress through
 * that topic's questions. getView reuses a row when one is passed in. Otherwise it inflates a row
 * and stores a ViewHolder in the view's tag, so later binds skip the view lookups. Each bind fills
 * in the name, an attempted/total count, a seek bar and a lettered icon. The icon's colors are
 * picked at random from two parallel arrays.
 */
package com.garnetia.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.models.TopicsModel
import com.garnetia.utils.setTextByLocale
import com.warkiz.widget.IndicatorSeekBar
import kotlinx.android.synthetic.main.item_exam_topic.view.*
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class TopicExpandableAdapter(var context: Context, var arrayListSections: ArrayList<TopicsModel> ) : BaseAdapter() {

    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * colors and colorDrawables are indexed together, so entry i of each forms a matched text
     * color and background pair. Both arrays must keep the same length.
     */
    val colors = arrayOf(R.color.rank_color, R.color.blue_color_practice, R.color.time_bar_graph_color, R.color.purple_app_color, R.color.green_color, R.color.pink_color
    )

    val colorDrawables = arrayOf(R.drawable.custom_orange_trans_circle, R.drawable.custom_blue_cricle, R.drawable.custom_skyblue_trans_circle, R.drawable.custom_purple_trans_circle, R.drawable.custom_green_circle_trans, R.drawable.custom_pink_circle
    )

    override fun getCount(): Int {
        return arrayListSections.size
    }

    /**
     * Returns the position itself rather than the TopicsModel at that position.
     */
    override fun getItem(position: Int): Any {
       return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        lateinit var holder: ViewHolder
        var view: View? = null
        // A null convertView means there is no row to recycle. A non-null one must carry the
        // ViewHolder that an earlier inflate stored in its tag.
        when (convertView) {
            null -> {
                view = inflater?.inflate(R.layout.item_exam_topic, parent, false)
                holder = ViewHolder(view!!)
                view.tag = holder
            }
            else -> {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
        }
        var sectionList = arrayListSections[position]
        holder.topicName.text = sectionList.topicName
        // For example, 3 of 10 attempted shows 3 / 10.
        holder.attemptedQuestion.text = StringBuilder().append("").append(sectionList.attemptedQuestion).append(" / ").append(sectionList.numberOfQuestions).toString()

        // Equal counts mean every question has been attempted, so the button offers another
        // attempt instead.
        if(sectionList.attemptedQuestion == sectionList.numberOfQuestions){
            holder.attemptButton.setTextByLocale(R.string.attempt_again)
        }else{
            holder.attemptButton.setTextByLocale(R.string.attempt)
        }

        // numberOfQuestions must be non-null. With max 10 and progress 3, the bar sits at 30
        // percent.
        holder.seekBar.max = sectionList.numberOfQuestions!!.toFloat()
        holder.seekBar.setProgress(sectionList.attemptedQuestion.toFloat())

        // topicName must be non-null and non-empty, because substring(0,1) takes its first
        // character: algebra gives A.
        holder.topicIcon.text = sectionList.topicName!!.substring(0,1).toUpperCase()
        // Random color pair for the topic's initial letter
        val index = (0..colors.size-1).shuffled().first()
        // A fresh index is drawn on every bind, so a topic's colors can differ each time its row
        // is rebound. With six entries, the index runs from 0 to 5.
        holder.topicIcon.textColor = ContextCompat.getColor(context, colors[index])
        holder.topicIcon.backgroundDrawable = ContextCompat.getDrawable(context, colorDrawables[index])

        return view
    }

    /**
     * Resolves the row's five widgets once through the synthetic view properties. A cast throws if
     * the inflated layout lacks any of them.
     */
    class ViewHolder(  view: View?) {
        val topicName: TextView = view?.txtTopicName as TextView
        val attemptedQuestion: TextView = view?.txtAttemptedQuestion as TextView
        val seekBar: IndicatorSeekBar = view?.seekBar as IndicatorSeekBar
        val attemptButton: TextView = view?.txtAttempt as TextView
        val topicIcon: TextView = view?.txtTopicIcon as TextView


    }

}
