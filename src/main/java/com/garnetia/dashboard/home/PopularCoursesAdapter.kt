/*
 * Binds popular courses to row_item_popular_courses rows through data binding, passes the tapped
 * course to itemClick, and strikes through each row's main price text.
 */
package com.garnetia.dashboard.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.RowItemPopularCoursesBinding
import com.garnetia.data.CourseModel

/**
 * The dashboard's popular courses, at most three, the original price struck through.
 */
class PopularCoursesAdapter(private val itemClick: (CourseModel) -> Unit) :
    RecyclerView.Adapter<PopularCoursesAdapter.ViewHolder>() {

    private var courses: List<CourseModel> = emptyList()

    /**
     * Null becomes an empty list, and every call redraws all rows.
     */
    fun setCourses(list: MutableList<CourseModel>?) {
        courses = list ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * With ten courses only positions 0 to 2 exist, so the index in onBindViewHolder stays in
     * range.
     */
    override fun getItemCount(): Int = minOf(courses.size, 3)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = courses[position]
        holder.binding.model = model
        holder.binding.itemLayout.setOnClickListener { itemClick(model) }
        holder.binding.executePendingBindings()
        // The flag is ORed in after the bindings have run, which keeps any other paint flags.
        // Every row sets it, so recycled views keep the strike.
        holder.binding.txtPriceMain.paintFlags = holder.binding.txtPriceMain.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_popular_courses, parent, false))

    class ViewHolder(val binding: RowItemPopularCoursesBinding) : RecyclerView.ViewHolder(binding.root)
}
