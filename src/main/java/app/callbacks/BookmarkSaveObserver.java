/*
 * Observer for a bookmark-save result that calls dialogStop, then records the returned quiz as
 * bookmarked in the QuizzesActivity, along with its bookmark id.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuizzesActivity;
import com.garnetia.models.SaveBookmarkModel;

public final class BookmarkSaveObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    SaveBookmarkModel it = (SaveBookmarkModel) data;
    MyApplication.Companion.dialogStop();
    // A null update still stops the dialog but marks no quiz.
    if (it != null) {
      activity.setBookmarkLocally(it.getQuizId(), true, it.getBookmarkId());
    }
  }

  public final QuizzesActivity activity;
  public BookmarkSaveObserver(QuizzesActivity safe_variable) {
    super();
    activity = safe_variable;
  }

}
