/*
 * Shows a list of CourseModel items in a RecyclerView through data binding and passes each tap to
 * the lambda given at construction. Setting courses replaces the list and rebinds all rows.
 * Binding places the model in the row layout and attaches a listener that captures that model, so
 * the callback receives exactly the course shown in the tapped row.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.RowItemCourseListBinding

class CourseListingAdapter(private val itemClick: (CourseModel) -> Unit) :
    RecyclerView.Adapter<CourseListingAdapter.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, redrawing all rows without diffing; set it from
     * the main thread.
     */
    var courses: List<CourseModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = courses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(courses[position], itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Construction is private, so holders are created only by from.
     */
    class ViewHolder private constructor(val binding: RowItemCourseListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: CourseModel, itemClick: (CourseModel) -> Unit) {
            binding.model = model
            // The listener is replaced on each bind so a recycled row reports its current course,
            // not an earlier one.
            binding.itemLayout.setOnClickListener(CourseClickListener(itemClick, model))
            // Forces the bound values into the views now, not on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false since the RecyclerView attaches the view itself.
                val binding: RowItemCourseListBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.row_item_course_list, parent, false
                )
                return ViewHolder(binding)
            }
        }

        class CourseClickListener(
            private val itemClick: (CourseModel) -> Unit,
            private val model: CourseModel
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                itemClick(model)
            }
        }
    }
}
