/*
 * Shows VideoSubCatModel items in a RecyclerView through data binding. onCreateViewHolder inflates
 * a binding for each row, and onBindViewHolder hands the item to ViewHolder.bind and reports a tap
 * anywhere on the row to onClickItem with that row's position.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.app.databinding.ItemVideoSubCatBinding
import com.garnetia.models.VideoSubCatModel

class VideoSubCatAdapter(
    var list: List<VideoSubCatModel>, var context: Context,
    var onClickItem: (Int) -> Unit
) : RecyclerView.Adapter<VideoSubCatAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            onClickItem.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemVideoSubCatBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_video_sub_cat,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemVideoSubCatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoSubCatModel) {
            binding.model = item
            // executePendingBindings applies the new model at once instead of on the next frame,
            // so a recycled row never briefly shows the previous item's values.
            binding.executePendingBindings()
        }

    }


}
