/*
 * Ends the section-wise question screen on any emitted value: it stops the progress dialog, raises
 * the package details refresh flag and finishes the activity. The Boolean itself is never read.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.activities.QuestionSectionWiseActivity;

public final class SectionWiseFinishObserver<T> implements Observer<Boolean> {
    public final QuestionSectionWiseActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        MyApplication.Companion.dialogStop();
        PackageDetailsActivity.Companion.setRefresh(true);
        activity.finish();
    }

    public SectionWiseFinishObserver(QuestionSectionWiseActivity activity) {
        this.activity = activity;
    }
}
