/*
 * Broadcasts a local "finish_activities" intent and then closes the completed-chapter screen. Any
 * screens in this process that listen for that action can finish their own activities before this
 * one goes.
 */
package app.course.chapter.click;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity;

public final class BroadcastFinishClickListener implements View.OnClickListener {
    public final ChapterCompletedActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent("finish_activities");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }

    public BroadcastFinishClickListener(ChapterCompletedActivity activity) {
        this.activity = activity;
    }
}
