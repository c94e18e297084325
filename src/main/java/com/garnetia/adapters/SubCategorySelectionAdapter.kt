/*
 * Shows each SubCategoryModel as a text chip whose background depends on its selected flag.
 * Tapping the text reports the row position to onClick. The adapter only reads selected and never
 * changes it. Updating the flag and notifying the adapter is left to the caller.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.app.R.id as ViewIds
import com.garnetia.R
import com.garnetia.models.SubCategoryModel

import java.util.ArrayList

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class SubCategorySelectionAdapter(
    var context: Context,
    var arrayListSubCat: ArrayList<SubCategoryModel>,
    var onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<SubCategorySelectionAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null root, layout params declared on the item's root view are not generated from
        // a parent.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_sub_category, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayListSubCat.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListSubCat.get(position)
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).text = model.categoryName
        // Logs every bound name under the SUBCATEADAPTER tag, once per bind including rebinds.
        Log.d("SUBCATEADAPTER", model.categoryName)
        // Both branches set background and text colour, so a recycled row never keeps the previous
        // item's look. The colour is white either way; only the drawable differs.
        if (model.selected) {
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).backgroundResource =
                R.drawable.custom_test_paper_selected
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).textColor =
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
        } else {
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).backgroundResource =
                R.drawable.custom_grey_unselected
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).textColor =
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
        }
        // The listener is on the text view, not the whole row, so taps outside the text do not
        // call onClick.
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSubCategory).setOnClickListener {
            onClick(position)
        }

    }

}
