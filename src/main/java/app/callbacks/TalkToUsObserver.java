/*
 * Handles a response message by stopping the progress dialog, showing the message as a short
 * toast, recording in shared preferences that the talk-to-us form was submitted, and closing the
 * screen.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.TalkToUsActivity;
import com.garnetia.utils.SharePref;

public final class TalkToUsObserver<T> implements Observer<String> {
    public final TalkToUsActivity activity;

    @Override
    public final void onChanged(String strings) {
        MyApplication.Companion.dialogStop();
        Toast.makeText(activity, strings, Toast.LENGTH_SHORT).show();
        SharePref.INSTANCE.saveSharedPreferenceBooleanValue("is_talk_to_us_submitted", true);
        activity.finish();
    }

    public TalkToUsObserver(TalkToUsActivity activity) {
        this.activity = activity;
    }
}
