/*
 * Sends the user from the video topic screen to the chapter-complete screen when the observed
 * integer flag is exactly 1, using the same rule as ChapterCompleteObserver for the PDF screen.
 */
package app.observers.topic;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity;
import com.evriro.mycoursemodule.utils.MyNavigationsKt;

public final class VideoChapterCompleteObserver<T> implements Observer {
    public final TopicVideoDetailActivity activity;

    @Override
    public void onChanged(Object o) {
        Integer isChapterComplete=(Integer)o;
        // Null, 0 or any other value leaves the user on the video screen; each emission of 1
        // navigates again.
        if (isChapterComplete!=null && isChapterComplete==1)
        {
            MyNavigationsKt.goToChapterCompleteActivity(activity);
        }
    }

    public VideoChapterCompleteObserver(TopicVideoDetailActivity activity) {
        super();
        this.activity=activity;
    }
}
