/*
 * Observes a list of video categories for VideosFragment. On each change it calls
 * MyApplication.dialogStop and stores the list on the fragment. It then switches between the
 * category views and the no-data layout, and finally calls setCategoryVideoAdapter.
 */
package app.fragments.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.fragments.VideosFragment
import com.garnetia.models.CategoryVideoModel

class VideosCategoryObserver<T>(
    private val fragment: VideosFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be an ArrayList at runtime, or this cast throws ClassCastException.
        // Element types are not checked, so a wrong element type would fail only when an item is
        // later read as CategoryVideoModel.
        val categoryVideoList = t as ArrayList<CategoryVideoModel>
        MyApplication.dialogStop()
        // The list is stored before the views change and before setCategoryVideoAdapter runs at
        // the end. This happens in both branches, so an empty list is stored too.
        fragment.categoryVideoList = categoryVideoList

        // size is never negative, so this branch is the empty case. With 0 categories, the heading
        // and scroll view are hidden and relNoDataVideos is shown. With 3 categories, the else
        // branch shows the heading and scroll view and hides relNoDataVideos.
        if (categoryVideoList.size <= 0) {
            val txtBrowseByCategoryText = fragment.v.findViewById<AppCompatTextView>(
                R.id.txtBrowseByCategoryText
            )
            txtBrowseByCategoryText.visibility = View.GONE

            val nscVideosMainParent = fragment.v.findViewById<NestedScrollView>(
                R.id.nscVideosMainParent
            )
            nscVideosMainParent.visibility = View.GONE

            val relNoDataVideos = fragment.v.findViewById<RelativeLayout>(
                R.id.relNoDataVideos
            )
            relNoDataVideos.visibility = View.VISIBLE
        } else {
            val txtBrowseByCategoryText = fragment.v.findViewById<AppCompatTextView>(
                R.id.txtBrowseByCategoryText
            )
            txtBrowseByCategoryText.visibility = View.VISIBLE

            val nscVideosMainParent = fragment.v.findViewById<NestedScrollView>(
                R.id.nscVideosMainParent
            )
            nscVideosMainParent.visibility = View.VISIBLE

            val relNoDataVideos = fragment.v.findViewById<RelativeLayout>(
                R.id.relNoDataVideos
            )
            relNoDataVideos.visibility = View.GONE
        }
        // bind the category list to its adapter
        fragment.setCategoryVideoAdapter()
    }
}
