/*
 * Opens the test papers screen for the tapped slider banner, using package and category fields
 * taken from the banner itself rather than from the current subcategory.
 */
package com.garnetia.dashboard.home

import app.dashboard.clicks.ImageBannerObserver
import com.garnetia.models.SliderModel
import com.garnetia.utils.Navigations

class SliderClickHandler(
    private val owner: ImageBannerObserver<*>,
    private val sliders: ArrayList<SliderModel>
) : (Int) -> Unit{
    override fun invoke(position: Int) {
        // position must lie within sliders, otherwise an IndexOutOfBoundsException is thrown.
        val sliderModel = sliders[position]
        Navigations.goToTestpapersActivity(
                owner.fragment.homeActivity,
                sliderModel.packageSlug,
                sliderModel.categorySlug,
                sliderModel.packageId,
                sliderModel.packageName,
                "${sliderModel.salesPrice}",
                0,
                sliderModel.categoryId,
                null,
                ""
        )
    }

}
