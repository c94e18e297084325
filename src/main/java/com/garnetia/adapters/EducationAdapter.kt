/*
 * Lists EducationModel entries as rows with a name and a checkbox image that reflects isSelected.
 * Tapping a row reports its position to onclick. The adapter never changes isSelected itself, so
 * the caller must update the model and refresh the list before the checkbox changes.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.models.EducationModel

class EducationAdapter(
    var context: Context,
    var eduArrayList: ArrayList<EducationModel>,
    var onclick: (Int) -> Unit
) :
    RecyclerView.Adapter<EducationAdapter.ViewHolder>() {
    /**
     * The child views are looked up once per holder and then reused on every later bind of that
     * holder.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val eduParent = itemView.findViewById<RelativeLayout>(com.garnetia.app.R.id.relEduparent)


        val eduName = itemView.findViewById<AppCompatTextView>(com.garnetia.app.R.id.txtEduName)
        val eduCheck = itemView.findViewById<ImageView>(com.garnetia.app.R.id.imgEduCheck)
    }

    override fun getItemCount(): Int {
        return eduArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = eduArrayList[position]
        holder.eduName.text = entity.eduName

        // Both drawables are assigned explicitly, so a recycled row never keeps the previous
        // item's checkbox state.
        if (entity.isSelected) holder.eduCheck.setImageResource(R.drawable.checkbox_selected) else holder.eduCheck.setImageResource(
            R.drawable.checkbox_unselected
        )
        // The position is captured when the row is bound and sent unchanged when it is tapped.
        holder.eduParent.setOnClickListener {
            onclick.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_education, parent, false))
    }
}
