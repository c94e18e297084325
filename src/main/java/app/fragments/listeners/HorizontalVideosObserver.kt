/*
 * When a non-empty video list arrives, shows the videos screen's top horizontal layout and hands
 * the list to setHorizontalVideoAdapter. A null or empty list changes nothing, so the layout keeps
 * whatever visibility it already had.
 */
package app.fragments.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.fragments.VideosFragment
import com.garnetia.models.VideoModel
import java.util.ArrayList

class HorizontalVideosObserver<T : Any>(private val fragment: VideosFragment) : Observer<T> {

    override fun onChanged(o: T?) {
        val arrayListHorizontalVideos = o as ArrayList<VideoModel>?
        if (arrayListHorizontalVideos != null && arrayListHorizontalVideos.size > 0) {
            val linTopConstraintLayout = fragment.v.findViewById<LinearLayout>(R.id.linTopConstraintlayout)
            linTopConstraintLayout.visibility = View.VISIBLE
            fragment.setHorizontalVideoAdapter(arrayListHorizontalVideos)
        }
    }
}
