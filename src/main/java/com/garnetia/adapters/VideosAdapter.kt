/*
 * Builds a vertical list of category rows. Each row shows the category name, a "view all" label
 * and a nested horizontal list of that category's videos, which VideosHorizontalAdapter draws.
 * Each bind copies the category's videos into a new list and attaches a fresh layout manager and
 * nested adapter. Tapping "view all" passes the row position to the caller's onClickItem callback.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.VideoModel
import java.util.ArrayList
import kotlinx.android.synthetic.main.item_category_videos.view.*

class VideosAdapter(
    var context: Context, var categoryVideoArrayList: ArrayList<CategoryVideoModel>,
    var onClickItem: (Int) -> Unit
) : RecyclerView.Adapter<VideosAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return categoryVideoArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = categoryVideoArrayList[position]
        holder.itemView.txtCategoryVideoTitle.text = model.categoryName
        // A null list counts as size 0, so a category with 3 videos shows the label, while one
        // with 2, 0 or null videos hides it.
        if ((model.arrayList?.size
                ?: 0) > 2
        ) holder.itemView.txtCategoryVideoViewAll.visibility =
            View.VISIBLE else holder.itemView.txtCategoryVideoViewAll.visibility = View.GONE
        val list = model.arrayList
        val videoCategorySlug = model.categorySlug
        // The nested adapter gets its own non-null list, and a null category list becomes an empty
        // one.
        val arrayList=ArrayList<VideoModel>()
        if (list != null) arrayList.addAll(list)
        // Setting both the layout manager and the adapter on every bind stops a recycled holder
        // from keeping the previous category's videos.
        holder.itemView.rvCategoryVideo.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter = VideosHorizontalAdapter(context, arrayList, videoCategorySlug)
        holder.itemView.rvCategoryVideo.adapter = adapter
        holder.itemView.txtCategoryVideoViewAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports the position captured when this row was bound, not one read at click
                // time.
                onClickItem(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_category_videos, parent, false)
        )

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
