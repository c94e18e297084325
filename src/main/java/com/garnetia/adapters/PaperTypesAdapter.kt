/*
 * Shows each string of a list as one item_paper_type row, with no click handling or per-row state.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import kotlinx.android.synthetic.main.item_paper_type.view.*

class PaperTypesAdapter(
    val context: Context,
    var paperTypesArrayList: ArrayList<String>,
) :

    RecyclerView.Adapter<PaperTypesAdapter.PaperTypeViewHolder>() {

    class PaperTypeViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return paperTypesArrayList.size
    }

    override fun onBindViewHolder(holder: PaperTypeViewHolder, position: Int) {
        holder.itemView.txtPaperTest.text = paperTypesArrayList[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaperTypeViewHolder {
        // With a null root, the item layout's root layout attributes are not applied, and
        // RecyclerView supplies its own default layout params.
        return PaperTypeViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_paper_type,
                null
            )
        )
    }
}
