/*
 * Applies each emitted banner list to the HomeFragment. It records the list size in
 * imageBannerSize before showHideNoDatalayout runs. It then always shows the slider and builds a
 * fresh pager adapter and click handler around the new list.
 */
package app.dashboard.clicks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.dashboard.home.ImageSliderPagerAdapter
import com.garnetia.dashboard.home.SliderClickHandler
import com.garnetia.models.SliderModel

class ImageBannerObserver<T>(val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        (t as ArrayList<*>?)?.let{mutableList ->
            fragment.imageBannerSize = mutableList.size
        }
        fragment.showHideNoDatalayout()

        fragment.binding.linImageSlider.visibility = View.VISIBLE
        fragment.imageSliderAdapter = ImageSliderPagerAdapter(fragment.homeActivity, t as ArrayList<SliderModel>, SliderClickHandler(this, t))
        fragment.binding.viewPagerSlider.adapter = fragment.imageSliderAdapter
        // The indicator is attached to the pager again after every new adapter.
        fragment.binding.circleViewPagerIndicator.setViewPager(fragment.binding.viewPagerSlider)
    }
}
