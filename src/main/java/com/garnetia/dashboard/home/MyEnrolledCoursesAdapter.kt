/*
 * Binds enrolled courses to row_item_enrolled_course_list rows through data binding and passes the
 * tapped row's course to itemClick.
 */
package com.garnetia.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.RowItemEnrolledCourseListBinding
import com.garnetia.data.CourseModel

/**
 * The dashboard's enrolled courses, at most three (the section's "View all" shows the rest).
 */
class MyEnrolledCoursesAdapter(private val itemClick: (CourseModel) -> Unit) :
    RecyclerView.Adapter<MyEnrolledCoursesAdapter.ViewHolder>() {

    private var courses: List<CourseModel> = emptyList()

    /**
     * A null list clears the rows instead of failing, and every call redraws all rows.
     */
    fun setCourses(list: MutableList<CourseModel>?) {
        courses = list ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * Four courses give three rows and one gives one, so positions above 2 are never bound.
     */
    override fun getItemCount(): Int = minOf(courses.size, 3)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = courses[position]
        holder.binding.model = model
        // The listener captures this row's model, so a recycled view reports the course it was
        // last bound to.
        holder.binding.itemLayout.setOnClickListener { itemClick(model) }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_enrolled_course_list, parent, false))

    class ViewHolder(val binding: RowItemEnrolledCourseListBinding) : RecyclerView.ViewHolder(binding.root)
}
