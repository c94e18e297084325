/*
 * Sends the user from the PDF topic screen to the chapter-complete screen when the observed
 * integer flag equals 1.
 */
package app.observers.topic;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.topic.TopicPdfActivity;
import com.evriro.mycoursemodule.utils.MyNavigationsKt;

public final class ChapterCompleteObserver<T> implements Observer {
    public final TopicPdfActivity activity;

    @Override
    public void onChanged(Object o) {
        Integer isChapterComplete=(Integer)o;
        // Only the value 1 navigates; null, 0 or any other integer is ignored. Every emission of 1
        // triggers the navigation again.
        if (isChapterComplete!=null && isChapterComplete==1)
        {
            MyNavigationsKt.goToChapterCompleteActivity(activity);
        }
    }

    public ChapterCompleteObserver(TopicPdfActivity activity) {
        super();
        this.activity=activity;
    }
}
