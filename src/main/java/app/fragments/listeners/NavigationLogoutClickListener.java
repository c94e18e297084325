/*
 * Drawer click handler that asks the fragment to open its logout dialog and then closes the home
 * activity's drawers.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;

public final class NavigationLogoutClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // The dialog is requested first and the drawers close afterwards.
        this.fragment.openLogoutDialog();
        this.fragment.homeActivity.closeDrawers();
    }

    public NavigationLogoutClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

}
