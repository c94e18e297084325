/*
 * Shows the bookmarks screen's empty state when a non-empty message arrives, closing the progress
 * dialog and putting the message into the no-data text. A null or empty message changes nothing,
 * so the dialog stays open.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.BookmarksActivity
import com.garnetia.app.R.id as ViewIds

class BookmarkMessageObserver<T>(private val activity: BookmarksActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val msg = result as String?
        if (msg != null && msg.isNotEmpty()) {
            MyApplication.dialogStop()
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataBookmark)
                    .visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.txtNoDataBookmark)
                    .text = msg
        }
    }
}
