/*
 * Pushes a newly loaded topic list into the chapter topics activity. It keeps an ArrayList copy on
 * the activity, gives the list to the adapter along with the course's batch flag, optionally
 * replays the list layout animation, and hides loading.
 */
package app.course.chapter.click

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.utils.extensionFunctions.toArrayList

class ChapterTopicsObserver<T>(private val activity: ChapterTopicsListingActivity): Observer<List<TopicModel>?> {
    override fun onChanged(topics: List<TopicModel>?) {
        // A null list only hides loading, and the previously shown topics stay in place.
        if (topics == null) {
            activity.hideLoading()
            return
        }
        activity.topics = topics.toArrayList()
        // With a non-null adapter, a missing course or isFromBatch throws NullPointerException.
        // With a null adapter, Kotlin skips the right-hand side, so nothing throws.
        activity.topicListAdapter?.isFromBatch = activity.course?.isFromBatch ?: throw NullPointerException()
        activity.topicListAdapter?.topics = topics
        if (activity.animateList){
            activity.binding.rvChapterTopics.scheduleLayoutAnimation()
        }
        activity.hideLoading()
    }

}
