/*
 * Stores the emitted video categories on the activity, switches between the content views and the
 * empty-state layout, and then sets the category adapter.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.VideosActivity
import com.garnetia.app.R
import com.garnetia.models.VideoCategoriesModel as VideoCategoryModel

//region VIDEO CATEGORIES
class VideoCategoryObserver(val activity: VideosActivity):
    Observer<Any> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST") val data: ArrayList<VideoCategoryModel> = o as ArrayList<VideoCategoryModel>
        Log.d("SUCCESS__", "Success")
        MyApplication.dialogStop()
        // The activity's list is replaced by the emitted one rather than merged, so each emission
        // shows only the latest categories.
        activity.arrayListVideoCategory = data
        // A non-empty list shows the scroll view and the browse-by-category label and hides the
        // no-data layout; an empty list does the reverse.
        if (activity.arrayListVideoCategory.size > 0) {
            activity.findViewById<RelativeLayout>(R.id.relNoDataVideos).visibility = View.GONE
            activity.findViewById<NestedScrollView>(R.id.nscVideosMainParent).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(R.id.txtBrowseByCategoryText).visibility = View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(R.id.relNoDataVideos).visibility = View.VISIBLE
            activity.findViewById<NestedScrollView>(R.id.nscVideosMainParent).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(R.id.txtBrowseByCategoryText).visibility = View.GONE
        }

        // Runs in both branches, so an empty list still gets an adapter.
        activity.setVideoCategoryAdapter()
    }
}
//endregion
