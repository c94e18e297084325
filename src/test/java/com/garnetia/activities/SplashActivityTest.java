package com.garnetia.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.garnetia.utils.SharePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J01: the launcher screen of a first run with the language chosen and no session loads the app
 * configuration from the backend stand-in, keeps its pages, and routes to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutASessionTheSplashLoadsTheConfigurationAndOpensLogin() throws Exception {
        // An installed app is signed; the splash logs its key hash.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.garnetia");
        installed.signatures = new Signature[] {new Signature("0102")};
        SharePref.INSTANCE.saveSharedPreferenceBooleanValue("is_intro_showed", false);
        SharePref.INSTANCE.saveSharedPreferenceStringValue("selected_language", "en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("<p>Garnetia prepares you for bank and railway exams.</p>",
                SharePref.INSTANCE.getSharePreferenceStringValue("about_us_text"));
    }
}
