/*
 * Shares a video as text made of the share prefix, a blank line, the video name and its YouTube
 * link on the next line.
 */
package app.callbacks

import android.view.View
import com.garnetia.MyApplication
import com.garnetia.activities.VideoDetailsActivity

class VideoShareClickListener(val activity: VideoDetailsActivity) :View.OnClickListener{
    override fun onClick(view: View?) {
        // videoModel is used when present; when it is null, notificationVideoModel is used
        // instead, and the !! throws if that one is null too.
        if (activity.videoModel != null) {
            MyApplication.shareIntent(
                activity,
                MyApplication.videoSharePrefix + "\n\n" + activity.videoModel!!.videoName + "\n" + activity.videoModel!!.youtubeUrl
            )
        } else {
            MyApplication.shareIntent(
                activity,
                MyApplication.videoSharePrefix + "\n\n" + activity.notificationVideoModel!!.videoName + "\n" + activity.notificationVideoModel!!.youtube_url
            )
        }
    }
}
