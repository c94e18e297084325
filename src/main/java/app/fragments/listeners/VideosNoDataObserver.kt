/*
 * Switches the videos fragment to its no-data state when a non-empty message arrives. It stops the
 * loading dialog, shows the no-data layout and hides the main scroll content. Null or empty
 * messages change nothing, so this observer never switches the views back.
 */
package app.fragments.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.fragments.VideosFragment

class VideosNoDataObserver<T>(private val fragment: VideosFragment): Observer<String> {

    override fun onChanged(msg: String?) {
        msg?:return
        if(msg.isNotEmpty()){
            MyApplication.dialogStop()
            fragment.v.findViewById<RelativeLayout>(R.id.relNoDataVideos).visibility = View.VISIBLE
            fragment.v.findViewById<NestedScrollView>(R.id.nscVideosMainParent).visibility = View.GONE
        }
    }
}
