/*
 * Turns a non-empty message for the videos screen into its empty state by closing the dialog,
 * showing the no-data layout and hiding the main scroll content. A null or empty message is
 * ignored.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.VideosActivity
import com.garnetia.app.R.id as ViewIds

class VideoMessageObserver<T>(private val activity: VideosActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val msg = result as String?
        if (msg != null && msg.isNotEmpty()) {
            // The dialog is only closed on a real message, so an empty message leaves it showing.
            MyApplication.dialogStop()
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataVideos)
                .visibility = View.VISIBLE
            activity.findViewById<NestedScrollView>(ViewIds.nscVideosMainParent)
                .visibility = View.GONE
        }
    }
}
