/*
 * Feeds video category names into an AdapterView using the view-holder pattern. A new row is
 * inflated only when no recycled view is offered. Its CategoryViewHolder is stored in the view's
 * tag so that later calls reuse the TextView already looked up.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garnetia.R
import com.garnetia.models.VideoCategoriesModel
import java.util.ArrayList

class BrowserCategoryExpandableAdapter(var context: Context, var arrayListCategories: ArrayList<VideoCategoriesModel>) :
    BaseAdapter() {

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getCount(): Int {
        return arrayListCategories.size
    }

    /**
     * Returns the position itself rather than the category model, matching getItemId.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val v: View
        val holder: CategoryViewHolder

        if (convertView == null) {
            v = inflater!!.inflate(R.layout.item_browse_category, parent, false)
            holder = CategoryViewHolder(v)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as CategoryViewHolder
        }

        holder.nameView.text = arrayListCategories[position].videocategoryName

        return v
    }

    class CategoryViewHolder(view: View?) {
        /**
         * The view must be non-null and contain a TextView with this id, otherwise the cast
         * throws.
         */
        val nameView: TextView = view?.findViewById<View>(R.id.txtBrowseCategoryName) as TextView

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
