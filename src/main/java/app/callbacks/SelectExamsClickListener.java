/*
 * Click handler on ProfileActivity that opens the select-exams page with true as its flag
 * argument.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.ProfileActivity;
import com.garnetia.utils.Navigations;

public final class SelectExamsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public SelectExamsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Navigations.INSTANCE.goToSelectExamsPage(activity, true);
    }
}
