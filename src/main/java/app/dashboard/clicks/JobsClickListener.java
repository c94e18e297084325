/*
 * Click handler that opens the jobs screen, using the home fragment's activity as the starting
 * context for navigation.
 */
package app.dashboard.clicks;

import android.view.View;

import com.garnetia.dashboard.home.HomeFragment;
import com.garnetia.utils.Navigations;

public final class JobsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View it) {
        Navigations.INSTANCE.goToJobsActivity(this.fragment.getHomeActivity());
    }

    public JobsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
