/*
 * Drawer click handler that closes the home activity's drawers and then starts the videos screen
 * for the locally stored subcategory.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

public final class VideosClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.homeActivity.closeDrawers();
        // The slug and id come from the keys "LocalSelectedSubCatSlug" and
        // "LocalSelectedSubCatId", read at click time, so they match the latest stored
        // subcategory.
        Navigations.INSTANCE.goToVideosActivity(this.fragment.requireActivity(), SharePref.INSTANCE.getSharePreferenceStringValue("LocalSelectedSubCatSlug"), SharePref.INSTANCE.getSharedPreferenceIntValue("LocalSelectedSubCatId"));
    }

    public VideosClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
