/*
 * Builds each row of a PowerMenu overflow list from an OverFlowMenuModel. The clickable flag
 * decides whether the row shows a heading or a sub-heading. The selected flag sets the sub-heading
 * background, and a row whose name equals the add_more string also shows the view-more label.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garnetia.R
import com.garnetia.models.OverFlowMenuModel
import com.skydoves.powermenu.MenuBaseAdapter

class OverFlowMenuAdapter : MenuBaseAdapter<OverFlowMenuModel>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
        val context = viewGroup.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call and the passed-in view is never reused. With a null
        // parent, the root layout params from the XML are not applied.
        val inflatedView: View? = inflater.inflate(R.layout.item_overflow_menus, null)
        val txtOverflowHeading: TextView? = inflatedView?.findViewById(R.id.txtOverflowHeading)
        val txtOverflowSubHeading: TextView? = inflatedView?.findViewById(R.id.txtOverflowSubHeading)
        val txtViewMore: TextView? = inflatedView?.findViewById(R.id.txtViewMore)

        val model: OverFlowMenuModel = getItem(index) as OverFlowMenuModel

        // Non-clickable entries are shown as headings, clickable ones as sub-headings
        if (!model.clickable) {
            txtOverflowHeading?.visibility = View.VISIBLE
            txtOverflowSubHeading?.visibility = View.GONE
            txtOverflowHeading?.text = model.name
        } else {
            txtOverflowHeading?.visibility = View.GONE
            txtOverflowSubHeading?.visibility = View.VISIBLE

            txtOverflowSubHeading?.text = model.name
        }

        // Only the sub-heading takes the selection colour. On a non-clickable row the sub-heading
        // is GONE, so being selected shows nothing there.
        if (model.selected) {
            txtOverflowSubHeading?.setBackgroundColor(ContextCompat.getColor(context, R.color.background_color))

        } else {
            txtOverflowSubHeading?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        // This compares the name with the localized add_more text, so the label appears only when
        // the model's name comes from that same string resource.
        if (model.name == context.getString(R.string.add_more)) {
            txtViewMore?.visibility = View.VISIBLE

        } else {
            txtViewMore?.visibility = View.GONE
        }
        return super.getView(index, inflatedView, viewGroup)
    }
}
