/*
 * Moves to the next chapter when there is one and otherwise just closes the completed-chapter
 * screen. A next chapter needs a loaded course and a later entry in the chapter list. To advance,
 * it bumps the shared chapter position kept in CourseApplication and opens that chapter's topic
 * list. It then broadcasts "finish_activities" so listening screens close, and finishes itself.
 */
package app.course.chapter.click;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evriro.mycoursemodule.CourseApplication;
import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity;
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity;
import com.evriro.mycoursemodule.utils.MyNavigationsKt;

public final class NextChapterClickListener implements View.OnClickListener {
    public final ChapterCompletedActivity activity;


    @Override
    public final void onClick(View it) {
        // A next chapter exists only while the position is below size − 1. With 5 chapters,
        // positions 0–3 advance and position 4 falls to the else branch.
        if (CourseApplication.Companion.getModelCourse() != null && CourseApplication.Companion.getCurrentChapterPos() < CourseApplication.Companion.getChaptersList().size() - 1) {
            // The position is incremented before the list lookup below, so get() reads the new
            // chapter. The price passed along is the static value that CourseModelObserver
            // publishes.
            CourseApplication.Companion.setCurrentChapterPos(CourseApplication.Companion.getCurrentChapterPos() + 1);
            MyNavigationsKt.goToChapterTopicsListingScreen
                    (activity,
                            CourseApplication.Companion.getChaptersList().get(CourseApplication.Companion.getCurrentChapterPos()),
                            CourseApplication.Companion.getModelCourse(),
                            CourseDetailActivity.Companion.getTotalPayablePrice());

            Intent broadcast = new Intent("finish_activities");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
            activity.finish();
        } else {
            activity.finish();
        }
    }

    public NextChapterClickListener(ChapterCompletedActivity activity) {
        this.activity = activity;
    }
}
