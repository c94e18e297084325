/*
 * Stores each emitted video category list on the videos fragment and switches the screen between
 * its content and its no-data state. It then calls setVideoCategoryAdapter.
 * VideoCategoryItemClickListener later reads this same stored list by clicked position.
 */
package app.fragments.listeners

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.fragments.VideosFragment
import com.garnetia.models.VideoCategoriesModel
import java.util.ArrayList

class VideoCategoriesObserver<T : Any>(private val fragment: VideosFragment) : Observer<T> {

    override fun onChanged(o: T?) {
        Log.d("SUCCESS__", "Success")
        // The dialog is stopped before any size check, so it closes for an empty list too.
        MyApplication.dialogStop()
        fragment.arrayListVideoCategory = o as ArrayList<VideoCategoriesModel>
        // A non-empty list hides the no-data layout and shows the scroll view and the
        // browse-by-category heading; an empty list reverses all three.
        if (fragment.arrayListVideoCategory.size > 0) {
            val relNoVideos = fragment.v.findViewById<RelativeLayout>(R.id.relNoDataVideos)
            relNoVideos.visibility = View.GONE
            val nscVideosMainParent = fragment.v.findViewById<NestedScrollView>(R.id.nscVideosMainParent)
            nscVideosMainParent.visibility = View.VISIBLE
            val txtBrowseByCategoryText = fragment.v.findViewById<AppCompatTextView>(R.id.txtBrowseByCategoryText)
            txtBrowseByCategoryText.visibility = View.VISIBLE
        } else {
            val relNoVideos = fragment.v.findViewById<RelativeLayout>(R.id.relNoDataVideos)
            relNoVideos.visibility = View.VISIBLE
            val nscVideosMainParent = fragment.v.findViewById<NestedScrollView>(R.id.nscVideosMainParent)
            nscVideosMainParent.visibility = View.GONE
            val txtBrowseByCategoryText = fragment.v.findViewById<AppCompatTextView>(R.id.txtBrowseByCategoryText)
            txtBrowseByCategoryText.visibility = View.GONE
        }
        // Runs in both branches, so the adapter is set even when the list is empty.
        fragment.setVideoCategoryAdapter()
    }
}
