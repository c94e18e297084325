/*
 * Shows a list of Course items in a RecyclerView, with each row a data-bound item_my_courses
 * layout whose taps go to itemClick. Setting courses replaces the backing list and redraws it.
 * Rows are created through ViewHolder.from and filled in onBindViewHolder with the course at their
 * position and the same callback.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.Course
import com.evriro.mycoursemodule.databinding.ItemMyCoursesBinding

class MyCoursesAdapter(
    private val itemClick: (Course) -> Unit
) : RecyclerView.Adapter<MyCoursesAdapter.ViewHolder>() {

    var courses = emptyList<Course>()
        set(value) {
            field = value
            // Every row is rebound on each assignment, whatever changed, because the whole data
            // set is reported as changed.
            notifyDataSetChanged()
        }

    class ViewHolder private constructor(val binding: ItemMyCoursesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: Course, itemClick: (Course) -> Unit) {
            binding.model = model
            // Rebinding replaces the listener, so a recycled row passes on its current course and
            // not the one it held before.
            binding.itemLayout.setOnClickListener {
                itemClick(model)
            }
            binding.executePendingBindings()
        }

        companion object {
            /**
             * The private constructor leaves this as the only way to create a holder; attachToRoot
             * is false because RecyclerView attaches the row to the parent itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ItemMyCoursesBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_my_courses,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(courses[position], itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

}
