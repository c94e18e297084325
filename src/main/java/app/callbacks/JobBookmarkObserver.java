/*
 * Handles a saved job bookmark by stopping the application dialog and marking that job as
 * bookmarked in JobsActivity with the model's bookmark id.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.JobsActivity;
import com.garnetia.models.SaveBookmarkModel;

public final class JobBookmarkObserver<T> implements Observer<SaveBookmarkModel> {
    public final JobsActivity activity;

    public JobBookmarkObserver(JobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SaveBookmarkModel objects) {
        // Comes before the null check, so a null result still stops the dialog.
        MyApplication.Companion.dialogStop();
        if (objects != null) {
            activity.setBookmarkLocally(objects.getJobId(), true, objects.getBookmarkId());
        }
    }
}
