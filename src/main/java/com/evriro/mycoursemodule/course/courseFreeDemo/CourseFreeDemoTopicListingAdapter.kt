/*
 * Shows topics as rows and reports a tapped row's position to a callback supplied by the caller.
 * Assigning topics redraws the whole list, while updateSingleTopicItem redraws only the row whose
 * topicId matches. Each bind also sets the free demo tag's visibility from isFromBatch and the
 * topic's showFreeDemoTag. Rows are inflated only through ViewHolder.from, since the holder's
 * constructor is private.
 */
package com.evriro.mycoursemodule.course.courseFreeDemo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.databinding.RowItemFreeDemoListBinding

class CourseFreeDemoTopicListingAdapter(private val itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<CourseFreeDemoTopicListingAdapter.ViewHolder>() {


    /*when true, the free demo tag is always hidden*/
    var isFromBatch = false

    /**
     * Every assignment calls notifyDataSetChanged, so all rows rebind, with no per-item diff.
     */
    var topics: List<TopicModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return topics.size
    }


    fun updateSingleTopicItem(topic: TopicModel) {
        // Matching is by topicId, and the passed topic isn't stored, so the row redraws from the
        // object already in topics. With duplicate ids only the first row refreshes, and an
        // unknown id does nothing.
        val index = topics.indexOfFirst { topic.topicId == it.topicId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(topics[position], itemClick, position)


        if (isFromBatch) {
            // The tag view is looked up again on every bind.
            holder.itemView.findViewById<TextView>(R.id.txtFreeDemoTag).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtFreeDemoTag).visibility =
                if (topics[position].showFreeDemoTag) View.VISIBLE else View.GONE
        }


    }


    class ViewHolder private constructor(private val binding: RowItemFreeDemoListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind replaces the click listener with one that captures the position from this
         * bind.
         */
        fun bindData(model: TopicModel, itemClick: (Int) -> Unit, position: Int) {
            binding.model = model
            binding.itemLayout.setOnClickListener {
                itemClick(position)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding: RowItemFreeDemoListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.row_item_free_demo_list,
                    parent, false
                )
                return ViewHolder(binding)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }
}
