/*
 * Supplies RecyclerView rows for bookmarked items using the item_cf_bookmark layout, and the list
 * size alone sets how many rows appear.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import kotlinx.android.synthetic.main.item_cf_bookmark.view.*
import java.util.ArrayList

class BookMarkCFAdapter(var context: Context, var arrayListBookmarkCF: ArrayList<String>) :
    RecyclerView.Adapter<BookMarkCFAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayListBookmarkCF.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same literal question text, and the string at this position is not
        // read.
        holder.itemView.cfQuestionTextView.text = "Who released a book titled Vivekadeepini"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to it.
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_cf_bookmark, parent, false)
        )
    }
}
