/*
 * Drawer click handler that starts the jobs screen from the fragment's activity and then closes
 * the home activity's drawers.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.Navigations;

public final class JobsClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached.
        Navigations.INSTANCE.goToJobsActivity(this.fragment.requireActivity());
        this.fragment.homeActivity.closeDrawers();
    }

    public JobsClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }



}
