/*
 * Opens the videos screen on click. It passes the host activity's selectedSubCategorySlug and
 * selectedSubCategoryId as they are at click time.
 */
package app.dashboard.clicks

import android.view.View
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.utils.Navigations

class VideosClickListener(private val fragment: HomeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        Navigations.goToVideosActivity(fragment.requireActivity(), fragment.homeActivity.selectedSubCategorySlug, fragment.homeActivity.selectedSubCategoryId)
    }
}
