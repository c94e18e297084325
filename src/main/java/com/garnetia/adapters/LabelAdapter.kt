/*
 * Turns each LabelModel in list into an item_label row through data binding and passes a tapped
 * row's index to onClickItem. RecyclerView reads list live, so changes to it need a notify call
 * before rows update.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.app.databinding.ItemLabelBinding
import com.garnetia.models.LabelModel

/** Quiz labels (LabelFragment, LabelBottomSheetDialog); a tapped row reports its position. */
class LabelAdapter(
    var list: ArrayList<LabelModel>,
    var context: Context,
    var onClickItem: (Int) -> Unit
) : RecyclerView.Adapter<LabelAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabelModel) {
            // executePendingBindings writes the model into the views now instead of on the next
            // frame, so a recycled row does not briefly show its previous model.
            binding.model = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_label, parent, false
        )
        return ViewHolder(binding as ItemLabelBinding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // The lambda keeps the position given to this bind, so after an insert or removal without
        // a rebind it reports the older index.
        holder.itemView.setOnClickListener { onClickItem(position) }
    }
}
