/*
 * On a new topic id, closes the progress dialog and loads bunches locally for the activity's
 * current category and section and that topic.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PracticeBunchesActivity

internal class PracticeBunchesTopicObserver(val activity: PracticeBunchesActivity) : Observer<Int> {
    override fun onChanged(topicId: Int?) {
        MyApplication.dialogStop()
        activity.getBunchesFromLocal(activity.categoryId, activity.sectionId, topicId!!)
    }
}
