/*
 * On any update, this calls dialogStop, raises the PackageDetailsActivity refresh flag and
 * finishes the QuestionActivity; the Boolean value itself is ignored.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.activities.QuestionActivity;

public final class FinishAfterRefreshObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    Boolean it = (Boolean) data;
    MyApplication.Companion.dialogStop();
    // The flag is set before finish, so it is already in place by the time this activity closes.
    PackageDetailsActivity.Companion.setRefresh(true);
    activity.finish();
  }

  public final QuestionActivity activity;
  public FinishAfterRefreshObserver(QuestionActivity safe_variable) {
    super();
    activity = safe_variable;
  }

}
