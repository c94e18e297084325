/*
 * Shows the top horizontal video row and hands the list to the activity's adapter, but only for a
 * non-null, non-empty list.
 */
package app.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.garnetia.activities.VideosActivity
import com.garnetia.app.R
import com.garnetia.models.VideoModel as VideoHorizontalListModel

class VideoHorizontalListObserver(val activity: VideosActivity):Observer<Any> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST") val data:ArrayList<VideoHorizontalListModel>? = o as ArrayList<VideoHorizontalListModel>?
        if (data!=null && data.size>0){
            activity.findViewById<LinearLayout>(R.id.linTopConstraintlayout).visibility = View.VISIBLE
            activity.setHorizontalVideoAdapter(data)
        }
    }
}
