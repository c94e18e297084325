/*
 * Click handler that asks DialogInfo to dismiss the dialog tied to the host activity given at
 * construction. The dismissal is keyed on that Activity, not on the clicked view, so any view can
 * carry this listener.
 */
package app.course.detail.observers;

import android.app.Activity;
import android.view.View;

import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

import kotlin.jvm.functions.Function2;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Activity hostActivity;
    public final CourseDetailActivity courseActivity;

    @Override
    public final void onClick(View it) {
        DialogInfo.INSTANCE.dismissDialog(hostActivity);
    }

    public DismissDialogClickListener(Activity hostActivity, CourseDetailActivity courseActivity, Function2 callback) {
        this.hostActivity = hostActivity;
        this.courseActivity = courseActivity;
    }
}
