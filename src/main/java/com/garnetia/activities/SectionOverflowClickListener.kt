/*
 * Handles taps on section overflow menu items by ignoring them, and exposes one shared listener
 * instance for callers to reuse.
 */
package com.garnetia.activities

import com.garnetia.models.SectionOverFlowModel
import com.skydoves.powermenu.OnMenuItemClickListener

class SectionOverflowClickListener : OnMenuItemClickListener<SectionOverFlowModel> {
    override fun onItemClick(position: Int, item: SectionOverFlowModel?) {
        // Menu selections are ignored.
    }

    companion object {
        val instance = SectionOverflowClickListener()
    }
}
