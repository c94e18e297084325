/*
 * Hides the home screen's image slider whenever the observed value changes, ignoring the value
 * itself.
 */
package app.dashboard.clicks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.dashboard.home.HomeFragment

class ImageSliderHideObserver<T>(private val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        fragment.binding.linImageSlider.visibility = View.GONE
    }
}
