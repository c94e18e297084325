/*
 * Drawer click handler that opens the privacy policy screen from the fragment's activity, then
 * closes the home activity's drawers.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.Navigations;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached when the click arrives.
        Navigations.INSTANCE.goToPrivacyPolicy(this.fragment.requireActivity());
        this.fragment.homeActivity.closeDrawers();
    }

    public PrivacyPolicyClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

}
