/*
 * Shows a course's chapters as numbered rows. Assigning chapters redraws the whole list, and each
 * row is bound through data binding with a 1-based serial number. A tap reports both the chapter
 * and its position through the two constructor callbacks. When isFromBatch is true the free demo
 * tag is hidden on every row; otherwise it follows each chapter's showFreeDemoTag.
 */
package com.evriro.mycoursemodule.course.courseSchedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.databinding.RowItemScheduleChapterListBinding
import kotlinx.android.synthetic.main.row_item_schedule_chapter_list.view.*

class CourseScheduleChapterListingAdapter(
    private val itemClick: (ChapterModel) -> Unit,
    private val itemClickPos: (Int) -> Unit,
    val isFromBatch: Boolean

) : RecyclerView.Adapter<CourseScheduleChapterListingAdapter.ViewHolder>() {


    var chapters: List<ChapterModel> = listOf()
        set(value) {
            field = value
            // Every assignment refreshes all rows with no diffing, even if only one chapter
            // changed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(model = chapters[position], position, itemClick, itemClickPos)
        // Both branches set the tag visibility, so a recycled row never keeps the previous
        // chapter's tag state.
        if (isFromBatch) {
            holder.itemView.txtFreeDemoTag.visibility = View.GONE
        } else {
            holder.itemView.txtFreeDemoTag.visibility =
                if (chapters[position].showFreeDemoTag) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val viewDataBinding: RowItemScheduleChapterListBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        fun bindData(
            model: ChapterModel,
            i: Int,
            itemClick: (ChapterModel) -> Unit,
            itemClickPos: (Int) -> Unit
        ) {
            viewDataBinding.apply {
                this.model = model
                // Adapter position 0 shows as "1." and position 4 as "5.".
                viewDataBinding.imgSerialNo.text = "${i + 1}."
                // The listener is replaced on every bind so that it captures this row's chapter
                // and position; itemClick runs before itemClickPos.
                viewDataBinding.itemLayout.setOnClickListener {
                    itemClick(model)
                    itemClickPos(i)
                }
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView adds the row to the parent
                // itself.
                val binding: RowItemScheduleChapterListBinding = DataBindingUtil.inflate(
                    inflater, R.layout.row_item_schedule_chapter_list, parent, false
                )
                return ViewHolder(binding)
            }
        }
    }
}
