/*
 * Dismisses the given dialog and then opens the camera through the profile activity's easyImage,
 * if that is set.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.garnetia.activities.ProfileActivity;

public final class DeviceCameraClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public final Dialog dialog;

    public DeviceCameraClickListener(ProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first, so the dialog closes even when no camera opens.
        dialog.dismiss();
        // When easyImage is null the click only dismisses the dialog.
        if (activity.easyImage != null) {
            activity.easyImage.openCameraForImage(activity);
        }
    }
}
