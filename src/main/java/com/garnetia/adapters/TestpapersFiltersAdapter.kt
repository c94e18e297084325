/*
 * Shows each paper type as a selectable filter item in a RecyclerView, built from the shared
 * paperTypeArrayList, and reports taps to the caller. onBindViewHolder reads the model at a
 * position to set its label, its selected styling and its click handler. Selection lives only in
 * each model's selected flag, so the caller updates that flag and refreshes the adapter for the
 * styling to change.
 */
package com.garnetia.adapters

import android.graphics.Color
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.PaperTypeModel
import kotlinx.android.synthetic.main.item_testpapers.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class TestpapersFiltersAdapter(val context: Context, var paperTypeArrayList: ArrayList<PaperTypeModel>, var onClick: (Int) -> Unit) : RecyclerView.Adapter<TestpapersFiltersAdapter.TestPaperViewHolder>() {

    override fun onBindViewHolder(holder: TestPaperViewHolder, position: Int) {

        val paperType = paperTypeArrayList[position]

        // A positive count is appended in parentheses with no space: name Physics with count 3
        // shows Physics(3). A zero or negative count shows the bare name.
        if(paperType.count > 0){
            holder.itemView.testPapersNameTextView.text = StringBuilder().append(paperType.paperTypeName).append('(').append(paperType.count).append(')').toString()
        }else{
            holder.itemView.testPapersNameTextView.text = paperType.paperTypeName
        }
        // Both branches set the icon, background and text color, so a recycled view never keeps
        // the previous item's styling.
        if(paperType.selected){
            holder.itemView.selectedImageView.visibility = View.VISIBLE
            holder.itemView.linTestPapersBackground.backgroundResource = R.drawable.custom_test_paper_selected
            holder.itemView.testPapersNameTextView.textColor = Color.parseColor("#ffffff")
        }else{
            holder.itemView.selectedImageView.visibility = View.GONE
            holder.itemView.linTestPapersBackground.backgroundResource = R.drawable.custom_test_paper_unselected
            holder.itemView.testPapersNameTextView.textColor = ContextCompat.getColor(context, R.color.black)
        }

        // The caller receives the position captured at bind time, which is an index into
        // paperTypeArrayList rather than the model itself.
        holder.itemView.papersFilterParent.setOnClickListener {
            onClick(position)
        }
    }

    override fun getItemCount(): Int {
      return paperTypeArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestPaperViewHolder {
        return TestPaperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_testpapers, parent,
            false))
    }

    class TestPaperViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
