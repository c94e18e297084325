/*
 * Toggles the faculty description on each click. It flips the open flag, turns the up/down icon
 * over 500 ms and then shows or hides the description.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnetia.activities.VideoDetailsActivity;
import com.garnetia.app.R;

public final class FacultyToggleClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.setFacultyIsOpen(!activity.getFacultyIsOpen());
        // The angle alternates between 0 and 180: 0 becomes 180, and any other value becomes 0.
        activity.setRotationAngle((activity.getRotationAngle() == 0 ? 180 : 0));
        ((AppCompatImageView) activity.findViewById(R.id.imgUpDown)).animate().rotation(activity.getRotationAngle()).setDuration(500L).start();
        activity.showHideFacultyDescription();
    }

    public FacultyToggleClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }
}
