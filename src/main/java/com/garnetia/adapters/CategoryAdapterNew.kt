/*
 * Shows a list of menu entries through data binding and reports taps by row position.
 * onCreateViewHolder inflates the generated ItemCategoryNewBinding, and onBindViewHolder hands
 * each entry to ViewHolder.bind, which sets the layout's model variable.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.ItemCategoryNewBinding
import com.garnetia.models.OverFlowMenuModel

class CategoryAdapterNew(
    var list: List<OverFlowMenuModel>,
    var context: Context,
    var onClickItem: (position: Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapterNew.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // The listener reports the position this bind was given.
        holder.itemView.setOnClickListener {
            onClickItem.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemCategoryNewBinding>(
                LayoutInflater.from(context),
                R.layout.item_category_new,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemCategoryNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OverFlowMenuModel) {
            binding.model = item
            // Applies the new model at once, so a recycled row is drawn with this entry's values
            // rather than waiting for the next frame.
            binding.executePendingBindings()
        }
    }

}
