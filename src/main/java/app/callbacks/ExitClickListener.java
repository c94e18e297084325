/*
 * Click handler that logs the click and then calls finishActivity on SavedQuestionsAnalysis,
 * unlike FinishClickListener, which calls finish directly.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.garnetia.activities.SavedQuestionsAnalysis;

public final class ExitClickListener implements View.OnClickListener {
    public final SavedQuestionsAnalysis activity;

    public ExitClickListener(SavedQuestionsAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.d("EXITONCLICK", "OnCLick Called");
        activity.finishActivity();
    }
}
