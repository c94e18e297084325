/*
 * Shows playback speed options in a RecyclerView, with each row inflated through data binding and
 * bound to one PlaybackSpeedModel. Assigning speeds redraws the whole list. A tap on a row hands
 * that row's model to the itemClick lambda given to the constructor.
 */
package com.evriro.mycoursemodule.course.audioPlayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.PlaybackSpeedModel
import com.evriro.mycoursemodule.databinding.RowItemPlaybackSpeedBinding

class PlaybackSpeedListingAdapter(private val itemClick: (PlaybackSpeedModel) -> Unit) :
    RecyclerView.Adapter<PlaybackSpeedListingAdapter.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so even an identical list rebinds all visible
     * rows. Assign it on the main thread.
     */
    var speeds: List<PlaybackSpeedModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(speeds[position], itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder(val binding: RowItemPlaybackSpeedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            model: PlaybackSpeedModel,
            itemClick: (PlaybackSpeedModel) -> Unit
        ) {
            binding.model = model

            // A fresh listener is set on each bind, so a recycled row reports the model it now
            // shows rather than its previous one.
            binding.itemLayout.setOnClickListener(ClickListener(itemClick, model))

            // Applies binding.model immediately instead of at the next frame, so a recycled row
            // does not briefly show stale data.
            binding.executePendingBindings()
        }

        class ClickListener(
            private val itemClick: (PlaybackSpeedModel) -> Unit,
            private val model: PlaybackSpeedModel
        ) :
            View.OnClickListener {
            override fun onClick(view: View) {
                itemClick(model)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding: RowItemPlaybackSpeedBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_item_playback_speed, parent, false
                )
                return ViewHolder(binding)
            }
        }
    }
}
