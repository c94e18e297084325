/*
 * Lists ranked top performers in a RecyclerView, one row per TopPerformer in the shared list. Each
 * bind formats the rank, name and score, hides the divider under the final row and loads the
 * profile photo with Glide.
 */
package com.garnetia.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.R
import com.garnetia.models.TopPerformer
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.itm_top_performers.view.*

class TopPerformerAdapter(var context: Context, var topPerformer: ArrayList<TopPerformer>,var onClickItem: (Int) -> Unit) :
    RecyclerView.Adapter<TopPerformerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = topPerformer.size

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // rank must be non-null because the !! below throws otherwise. Rank 7 displays as 07, and
        // rank 12 displays as 12.
        var topModel = topPerformer[position]
        // Ranks below 10 are shown with a leading zero
        if(topModel.rank!! <= 9)
        holder.itemView.txtNumOfTop.text =
            StringBuilder().append("0").append(topModel.rank).toString()
        else
            holder.itemView.txtNumOfTop.text =
                StringBuilder().append("").append(topModel.rank).toString()
        // A null or empty name falls back to the literal text Unknown.
        if(topModel.user?.name != null && topModel.user?.name!!.isNotEmpty()){
            holder.itemView.txtName.text = topModel.user?.name
        }else{
            holder.itemView.txtName.text = "Unknown"
        }
        // Score and total marks are joined with a slash: score 42 and marks 50 show 42/50.
        holder.itemView.txtSectionScore.text = StringBuilder().append(topModel.score).append("/").append(topModel.marks).toString()

        // With five rows, only position 4 satisfies 5 == 4 + 1, so the separator is hidden on the
        // last row alone.
        if(topPerformer.size==position+1){
            holder.itemView.saparateView.visibility = View.GONE
        }else{
            holder.itemView.saparateView.visibility = View.VISIBLE
        }

        // The image URL is the stored image_path preference followed by the user's image name. The
        // man drawable shows until the load finishes.
        Glide.with(context).load(SharePref.getSharePreferenceStringValue("image_path") + (topModel.user?.image ?: null)).placeholder(R.drawable.man).into(holder.itemView.imgProfile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View =
            LayoutInflater.from(context).inflate(R.layout.itm_top_performers, null)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
