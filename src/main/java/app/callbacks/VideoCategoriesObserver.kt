/*
 * Receives the video category list, stores it on the videos activity, shows either the category
 * content or the no-data view, and always refreshes the category adapter.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.VideosActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.CategoryVideoModel as VideoCategoryFilterModel
import java.util.ArrayList

class VideoCategoriesObserver<T>(private val activity: VideosActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        // The dialog is closed before any checks, so it closes even for an empty list.
        MyApplication.dialogStop()
        // This is an unchecked cast, so any non-list result throws here, and a null result throws
        // as well.
        activity.categoryVideos = result as ArrayList<VideoCategoryFilterModel>
        // An empty list hides the heading and the main scroll area and shows the no-data layout.
        if (activity.categoryVideos.size <= 0) {
            activity.findViewById<AppCompatTextView>(ViewIds.txtBrowseByCategoryText)
                .visibility = View.GONE
            activity.findViewById<NestedScrollView>(ViewIds.nscVideosMainParent)
                .visibility = View.GONE
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataVideos)
                .visibility = View.VISIBLE
        } else {
            activity.findViewById<AppCompatTextView>(ViewIds.txtBrowseByCategoryText)
                .visibility = View.VISIBLE
            activity.findViewById<NestedScrollView>(ViewIds.nscVideosMainParent)
                .visibility = View.VISIBLE
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataVideos)
                .visibility = View.GONE
        }
        // The adapter is rebuilt in both branches, after the list is assigned, so it always reads
        // the new data.
        activity.setCategoryVideoAdapter()
    }
}
