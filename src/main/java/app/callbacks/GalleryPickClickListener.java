/*
 * Dismisses the given dialog and then opens the gallery through the profile activity's easyImage.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.garnetia.activities.ProfileActivity;

public final class GalleryPickClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public final Dialog dialog;

    public GalleryPickClickListener(ProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // If easyImage is null nothing opens; the dialog is still dismissed, because that happens
        // first.
        if (activity.easyImage != null) {
            activity.easyImage.openGallery(activity);
        }
    }
}
