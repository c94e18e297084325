/*
 * Shows a list of MyBatche items in a RecyclerView, with each row inflated through data binding
 * and reporting taps to the itemClick callback. Assigning batches redraws the list.
 * onCreateViewHolder builds a row through ViewHolder.from, and onBindViewHolder hands that row the
 * item at its position together with the shared callback.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.MyBatche
import com.evriro.mycoursemodule.databinding.ItemMyBatchesBinding

class MyBatchesAdapter(
    private val itemClick: (MyBatche) -> Unit
) : RecyclerView.Adapter<MyBatchesAdapter.ViewHolder>() {

    var batches = emptyList<MyBatche>()
        set(value) {
            field = value
            // Any assignment, even of the same list, redraws every row because no per-item change
            // is reported.
            notifyDataSetChanged()
        }

    class ViewHolder private constructor(val binding: ItemMyBatchesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: MyBatche, itemClick: (MyBatche) -> Unit) {
            binding.model = model
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than an earlier one.
            binding.itemLayout.setOnClickListener {
                itemClick(model)
            }
            // Applies the new model at once instead of on the next frame, so a recycled row does
            // not briefly show old data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ItemMyBatchesBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_my_batches,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(batches[position], itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

}
