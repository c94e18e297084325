/*
 * Click handler that forwards a click to the profile screen's country row by calling performClick
 * on the lincountryProfile layout. Whatever listener that row has then runs as if the row itself
 * were tapped.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.garnetia.activities.ProfileActivity;
import com.garnetia.app.R;

public final class CountryClickForwardListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public CountryClickForwardListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.findViewById(R.id.lincountryProfile)).performClick();
    }
}
