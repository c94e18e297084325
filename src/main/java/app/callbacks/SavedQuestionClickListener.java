/*
 * Click handler that makes the saved question details activity open its analysis screen; the
 * clicked view itself is ignored.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.SavedQuestionDetailsActivity;

public final class SavedQuestionClickListener implements View.OnClickListener {
    public final SavedQuestionDetailsActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.openAnalysisActivity();
    }

    public SavedQuestionClickListener(SavedQuestionDetailsActivity activity) {
        this.activity = activity;
    }
}
