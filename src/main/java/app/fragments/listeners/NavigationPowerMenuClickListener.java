/*
 * Closes the home activity's drawers right away, then opens the power menu 200 ms later from a
 * posted Runnable.
 */
package app.fragments.listeners;

import android.os.Handler;
import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;

public final class NavigationPowerMenuClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.homeActivity.closeDrawers();
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                NavigationPowerMenuClickListener.this.fragment.homeActivity.openPowerMenu();
            }
        }), 200L);
    }

    public NavigationPowerMenuClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
