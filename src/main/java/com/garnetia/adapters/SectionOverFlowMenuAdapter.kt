/*
 * Renders each PowerMenu entry by inflating item_section_overflow and filling its text with the
 * item's sectionName. The filled view is then passed to MenuBaseAdapter.getView, which returns the
 * final view.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.SectionOverFlowModel
import com.skydoves.powermenu.MenuBaseAdapter

class SectionOverFlowMenuAdapter : MenuBaseAdapter<SectionOverFlowModel>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup?.context
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh view is inflated on every call without a parent, and the recycled view argument
        // is not reused.
        val inflatedView = layoutInflater.inflate(R.layout.item_section_overflow, null)

        val txtSectionName = inflatedView?.findViewById<TextView>(ViewIds.txtSectionName)

        // The cast requires every item added to the menu to be a SectionOverFlowModel.
        val sectionOverFlowModel = getItem(index) as SectionOverFlowModel
        txtSectionName?.text = sectionOverFlowModel.sectionName

        return super.getView(index, inflatedView, viewGroup)
    }
}
