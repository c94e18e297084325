/*
 * Click handler on the profile screen that shows the activity's education dialog.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.ProfileActivity;

public final class EducationDialogClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public EducationDialogClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog may not be created yet, and then the click is ignored instead of calling
        // show().
        if (activity.educationDialog != null) {
            activity.getEducationDialog().show();
        }
    }
}
