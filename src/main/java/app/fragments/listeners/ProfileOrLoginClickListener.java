/*
 * Drawer click handler that opens the profile screen when a mobile number is stored, and sends the
 * user to login otherwise.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.models.UserModel;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

import app.helpers.AppHelper;

public final class ProfileOrLoginClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // The profile path requires two things: AppHelper.isStoredMobileNumber, given the literal
        // "null", returns false, and the value under KEY_MOBILE_NUMBER is non-empty. An empty
        // stored number falls to the login branch.
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref.INSTANCE, "null") && SharePref.INSTANCE.getSharePreferenceStringValue(UserModel.Companion.getKEY_MOBILE_NUMBER()).length() != 0) {
            Navigations.INSTANCE.goToProfileActivity(this.fragment.requireActivity());
            this.fragment.homeActivity.closeDrawers();
        } else {
            // goToLogin receives the home activity with true and then false. The drawers are not
            // closed on this path.
            Navigations.INSTANCE.goToLogin(this.fragment.homeActivity, true, false);
        }

    }

    public ProfileOrLoginClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

}
