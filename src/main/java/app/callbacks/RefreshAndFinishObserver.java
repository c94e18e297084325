package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.activities.QuestionSectionRestrictionActivity;

/**
 * An [Observer] for [Boolean] items that stops the dialog and
 * sets the refresh flag to true. Also, finishes the activity which
 * is passed as an argument
 */
public final class RefreshAndFinishObserver<T> implements Observer {
    public final QuestionSectionRestrictionActivity activity;

    @Override
    public void onChanged(Object o) {
        MyApplication.Companion.dialogStop();
        PackageDetailsActivity.Companion.setRefresh(true);
        activity.finish();
    }

    public RefreshAndFinishObserver(QuestionSectionRestrictionActivity activity) {
        this.activity = activity;
    }
}
