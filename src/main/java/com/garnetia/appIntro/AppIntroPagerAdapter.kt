/*
 * Turns a list of intro pages into ViewPager pages, one per item. Each page is inflated from a row
 * layout and filled with a title, a description and a Glide-loaded image. The page is removed
 * again when the pager releases it.
 */
package com.garnetia.appIntro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.garnetia.R
import kotlinx.android.synthetic.main.row_item_app_intro.view.*

class AppIntroPagerAdapter(private val act: Activity, private val arrayAppIntro: List<AppIntroModel>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The row layout's root must be a ConstraintLayout, or this cast fails.
        container.removeView(`object` as ConstraintLayout)
    }

    override fun getCount(): Int = arrayAppIntro.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val layout = LayoutInflater.from(act).inflate(R.layout.row_item_app_intro, container, false)
        // Inflated unattached and then added by hand, so that the same view can be returned as the
        // page key that isViewFromObject compares.
        container.addView(layout)

        val item = arrayAppIntro[position]
        layout.txtAppIntroTitle.text = item.title
        layout.txtAppIntroDescription.text = item.description
        Glide.with(layout.imgAppIntro)
                .load(item.imageRes)
                .into(layout.imgAppIntro)

        return layout
    }

}
