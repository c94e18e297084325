/*
 * Inflates one item_slider page per SliderModel, loads its image with Glide, and adds each page
 * view to the pager's container or removes it as the pager asks.
 */
package com.garnetia.dashboard.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.dashboard.clicks.ImageSliderClickListener
import com.bumptech.glide.Glide
import com.garnetia.R
import com.garnetia.models.SliderModel
import com.garnetia.utils.SharePref

/**
 * The dashboard's banner pages: each slider image; a tap reports the page position to onClick.
 */
class ImageSliderPagerAdapter(
    private val context: Context,
    private val sliders: ArrayList<SliderModel>,
    val onClick: (Int) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = sliders.size

    /**
     * Each page's key object is the inflated view itself, because instantiateItem returns it, so
     * an identity comparison is enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false)
        // The URL is the stored image_path_slider preference string followed by the slider's image
        // name; dummy2 shows until the load finishes.
        Glide.with(context)
            .load(SharePref.getSharePreferenceStringValue("image_path_slider") + sliders[position].image)
            .placeholder(R.drawable.dummy2)
            .into(view.findViewById<ImageView>(R.id.imgSlider))
        // The listener receives this adapter and the page position, so each page's tap carries its
        // own index.
        view.findViewById<View>(R.id.imageSliderCardView).setOnClickListener(ImageSliderClickListener(this, position))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
