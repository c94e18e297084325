/*
 * Shows a list of PaperX mock-test papers in a RecyclerView, one item_mock_test row per paper. A
 * tap on a row's attempt button is passed to the caller through onCLickItem with that row's
 * position. The title language follows the stored selected_language preference, and the question,
 * mark and time fields come from PaperX's own total helpers.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.PaperX
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_mock_test.view.*

class FreeMockTestAdapter(
    var context: Context,
    var list: List<PaperX>,
    var onCLickItem: (Int) -> Unit
) : RecyclerView.Adapter<FreeMockTestAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_mock_test,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val x = list[position]

        // The position is captured when the row is bound and handed to onCLickItem unchanged on
        // tap.
        holder.itemView.attemptBtn.setOnClickListener {
            onCLickItem(position)
        }
        // Only the exact value "en" picks name, and any other stored value shows hindiName.
        if ( SharePref.getSharePreferenceStringValue("selected_language").equals("en")) {
            holder.itemView.titleTv.text=x.name
        }else{
            holder.itemView.titleTv.text=x.hindiName
        }
        // Only the first package's validTillMonth is shown, so each paper is expected to have at
        // least one entry in packageX.
        holder.itemView.expiresOnTv.text = context.getString(R.string.valid_till_months,x.packageX.get(0).validTillMonth)
        holder.itemView.questionTv.text=x.getTotalQuestions().toString()
        holder.itemView.maxMarksTv.text=x.getTotalMarks()
        holder.itemView.timeTv.text=x.getTotalTime()
    }
}
