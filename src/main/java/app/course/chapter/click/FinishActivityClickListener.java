/*
 * Closes only the completed-chapter screen on click and sends no broadcast, so other open screens
 * stay as they are.
 */
package app.course.chapter.click;

import android.view.View;

import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final ChapterCompletedActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    public FinishActivityClickListener(ChapterCompletedActivity activity) {
        this.activity = activity;
    }
}
