/*
 * Runnable that fills the videos screen of the activity reached through the owner from a list of
 * videos and a list of categories. It logs both lists and shows the top horizontal strip only when
 * videos exist. It then rebuilds the category adapters and toggles between the content views and
 * the no-data view.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.garnetia.activities.VideosPopulateTask
import com.garnetia.app.R as AppR
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel

class VideoListPopulator : Runnable {

    var owner : VideosPopulateTask
    var videos : ArrayList<VideoModel>
    var categories : ArrayList<VideoCategoriesModel>

    constructor(activity: VideosPopulateTask, videos: ArrayList<VideoModel>, categories: ArrayList<VideoCategoriesModel>){
        this.owner =  activity
        this.videos =  videos
        this.categories = categories
    }


    override fun run() {
        for (videoModel in videos) {
            Log.d("LIVEVIDEOS", "" + videoModel)
        }
        // With an empty video list the strip's visibility is left as it was rather than hidden.
        if (videos.size > 0) {
            owner.activity.findViewById<LinearLayout>(AppR.id.linTopConstraintlayout).visibility = View.VISIBLE
            owner.activity.setHorizontalVideoAdapter(videos)
        }
        for (videoCategoriesModel in categories) {
            Log.d("SELECTEDCATEGORIES", "" + videoCategoriesModel)
        }

        // Both adapters are set even when categories is empty; the list passed in is only logged
        // and counted, not handed to these calls.
        owner.activity.setVideoCategoryAdapter()
        owner.activity.setCategoryVideoAdapter()

        // Show the content only when there is something to list
        if (categories.size > 0 || videos.size > 0
            || owner.activity.arrayListVideoCategory.size > 0
        ) {
            owner.activity.findViewById<AppCompatTextView>(AppR.id.txtBrowseByCategoryText).visibility = View.VISIBLE
            owner.activity.findViewById<NestedScrollView>(AppR.id.nscVideosMainParent).visibility = View.VISIBLE
            owner.activity.findViewById<RelativeLayout>(AppR.id.relNoDataVideos).visibility = View.GONE
        } else {
            owner.activity.findViewById<AppCompatTextView>(AppR.id.txtBrowseByCategoryText).visibility = View.GONE
            owner.activity.findViewById<NestedScrollView>(AppR.id.nscVideosMainParent).visibility = View.GONE
            owner.activity.findViewById<RelativeLayout>(AppR.id.relNoDataVideos).visibility = View.VISIBLE
        }
    }
}
