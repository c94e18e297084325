/*
 * Receives one page of VideoModel results for CategoryVideosActivity, ends its loading state,
 * hides the progress wheel and merges the page into the activity's shared list before rebuilding
 * the adapter.
 */
package app.callbacks

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.helpers.AppHelper
import com.garnetia.activities.CategoryVideosActivity
import com.garnetia.app.R as AppR
import com.garnetia.models.VideoModel
import com.garnetia.ui.ProgressWheel

class CategoryVideosObserver<T : Any?> : Observer<T> {

    var activity: CategoryVideosActivity

    constructor(activity: CategoryVideosActivity) {
        this.activity = activity
    }


    override fun onChanged(t: T) {
        val videoModels = t as ArrayList<VideoModel>
        Log.d("API_VIDEOS_SIZE", AppHelper.newBuilderWithString("").append(videoModels.size).toString())
        activity.isLoading = false
        activity.findViewById<ProgressWheel>(AppR.id.pwVideos).visibility = View.GONE
        // The first page replaces the previous list
        if (activity.page == 1) {
            activity.arrayListCategoryVideos.clear()
        }
        // For page 2 onward the new items are appended after the existing ones, so the list keeps
        // pages in the order they arrive.
        activity.arrayListCategoryVideos.addAll(videoModels)
        activity.setVideoAdapter()
    }
}
