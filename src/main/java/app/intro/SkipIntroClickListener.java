/*
 * Click handler for skipping the intro. It stores false under the "is_intro_showed" preference key
 * and then calls handleScreen on the activity.
 */
package app.intro;

import android.view.View;

import com.garnetia.appIntro.AppIntroActivity;
import com.garnetia.utils.SharePref;

public final class SkipIntroClickListener implements View.OnClickListener {
    public final AppIntroActivity activity;

    @Override
    public final void onClick(View it) {
        SharePref.INSTANCE.saveSharedPreferenceBooleanValue("is_intro_showed", false);
        this.activity.handleScreen();
    }

    public SkipIntroClickListener(AppIntroActivity activity) {
        this.activity = activity;
    }
}
