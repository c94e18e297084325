/*
 * Drawer click handler that opens the link stored under "facebook_link" through
 * MyApplication.Companion.goToSocialApp from the home activity.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.MyApplication;
import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.SharePref;

public final class FacebookClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Passes true as the last argument, where the other social-link listeners in this package
        // pass false; the drawer is left as it is.
        MyApplication.Companion.goToSocialApp(this.fragment.homeActivity, SharePref.INSTANCE.getSharePreferenceStringValue("facebook_link"), true);
    }

    public FacebookClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
