/*
 * When a topic arrives for the PDF screen, it starts downloading that topic's PDF through the
 * activity's view model and switches the activity to its download UI.
 */
package app.observers.topic;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.topic.TopicPdfActivity;
import com.evriro.mycoursemodule.data.TopicModel;

public final class PdfDownloadObserver<T> implements Observer {
    public final TopicPdfActivity activity;

    @Override
    public void onChanged(Object o) {
        TopicModel topicModel=(TopicModel)o;
        if (topicModel!=null)
        {
            // The download request is issued before the UI switch. A null topic starts neither the
            // download nor the download UI.
            activity.getViewModel().downloadPdfFile(topicModel,false);
            activity.startDownloadUi();
        }
    }

    public PdfDownloadObserver(TopicPdfActivity activity) {
        super();
        this.activity=activity;

    }
}
