/*
 * Drawer click handler that opens the link stored under "twitter_link" through
 * MyApplication.Companion.goToSocialApp from the home activity.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.MyApplication;
import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.SharePref;

public final class TwitterClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Passes false as the last argument, as the other listeners do except the "facebook_link"
        // one, which passes true.
        MyApplication.Companion.goToSocialApp(this.fragment.homeActivity, SharePref.INSTANCE.getSharePreferenceStringValue("twitter_link"), false);
    }

    public TwitterClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
