/*
 * Lists OverFlowMenuModel items as data-bound rows and reports the tapped row's index to
 * onClickItem. Each holder keeps its generated binding, so binding only swaps the model variable.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.app.databinding.ItemSelectExamBinding
import com.garnetia.models.OverFlowMenuModel

import java.util.ArrayList

class SelectExamAdapter(
    var list: ArrayList<OverFlowMenuModel>,
    var context: Context,
    var onClickItem: (Int) -> Unit
) :
    RecyclerView.Adapter<SelectExamAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSelectExamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OverFlowMenuModel) {
            binding.model = item
            // Applies the new model at once, so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_select_exam, parent, false
        )
        // The cast holds only while item_select_exam generates ItemSelectExamBinding; any other
        // binding type throws ClassCastException.
        return ViewHolder(binding as ItemSelectExamBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list.get(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, so it matches the list only as of that
            // bind.
            onClickItem(position)
        }
    }

}
