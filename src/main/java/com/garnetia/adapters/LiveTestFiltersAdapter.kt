/*
 * Shows filter options as rows in which exactly one option can be selected. Each row is styled
 * from its model's selected flag. Tapping a row sets that flag on the tapped option and clears it
 * on all others, redraws the whole list, and then passes the tapped model to onClick. setData also
 * lets the caller replace the list, which triggers a full redraw.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.OverFlowMenuModel
import kotlinx.android.synthetic.main.item_testpapers.view.*

class LiveTestFiltersAdapter(

    val context: Context,
    var overFlowModels: ArrayList<OverFlowMenuModel>,
    var onClick: (OverFlowMenuModel) -> Unit
) :
    RecyclerView.Adapter<LiveTestFiltersAdapter.TestPaperViewHolder>() {

    class TestPaperViewHolder(v: View) : RecyclerView.ViewHolder(v)

    // The given list is stored by reference, so later changes the caller makes to it appear on the
    // next bind.
    fun setData(overFlowModelData: ArrayList<OverFlowMenuModel>) {
        this.overFlowModels = overFlowModelData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TestPaperViewHolder, position: Int) {
        val model = overFlowModels[position]
        holder.itemView.testPapersNameTextView.text = model.name
        // Selected rows get a check mark, the selected background and white text, while unselected
        // rows get black text.
        if (model.selected) {
            holder.itemView.selectedImageView.visibility = View.VISIBLE
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_selected)
            holder.itemView.testPapersNameTextView.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.itemView.selectedImageView.visibility = View.GONE
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_unselected)
            holder.itemView.testPapersNameTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }

        // The click handler uses the position from this row's latest bind. This stays accurate
        // because every click redraws all rows.
        holder.itemView.papersFilterParent.setOnClickListener {
            val model = overFlowModels[position]
            // Mark only the tapped filter as selected
            var i = 0
            // For three filters with index 1 tapped, the flags become false, true, false.
            for (m in overFlowModels) {
                if (i == position) {
                    m.selected = true
                } else {
                    m.selected = false
                }
                overFlowModels[i] = m
                i++
            }
            // The list is redrawn before onClick runs, so the callback sees the updated selection
            // state.
            setData(overFlowModels)
            onClick(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestPaperViewHolder {
        return TestPaperViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_testpapers,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return overFlowModels.size
    }
}
