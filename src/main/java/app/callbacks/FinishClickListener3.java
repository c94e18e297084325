/*
 * Closes the talk-to-us activity when the attached view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.TalkToUsActivity;

public final class FinishClickListener3 implements View.OnClickListener {
    public final TalkToUsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishClickListener3(TalkToUsActivity activity) {
        this.activity = activity;
    }
}
