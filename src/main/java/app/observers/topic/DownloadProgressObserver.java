/*
 * Shows PDF download progress. Each non-null float sets the circular progress bar to the exact
 * value and the text label to that value rounded to a whole percent.
 */
package app.observers.topic;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.helpers.AppHelper;

import com.evriro.mycoursemodule.course.topic.TopicPdfActivity;

import kotlin.math.MathKt;

public final class DownloadProgressObserver<T> implements Observer {
    public final TopicPdfActivity activity;

    @Override
    public void onChanged(Object o) {
        Float progressValue=(Float)o;
        if (progressValue!=null)
        {
            float progress=progressValue.floatValue();
            activity.getBinding().circularPgBarDownloadProgress.setProgress(progress);
            TextView textView=activity.getBinding().txtDownloadProgress;
            // For example, 42.6 sets the bar to 42.6 and the label to "43%". roundToInt rounds
            // halves upward, so 42.5 also shows 43, while 42.4 shows 42.
            textView.setText(AppHelper.newBuilderFromTextView(textView,"binding.txtDownloadProgress").append(MathKt.roundToInt(progress)).append('%').toString());
        }
    }

    public DownloadProgressObserver(TopicPdfActivity activity) {
        super();
        this.activity=activity;
    }
}
