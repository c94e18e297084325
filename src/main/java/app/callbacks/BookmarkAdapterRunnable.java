package app.callbacks;

import com.garnetia.activities.JobsActivity;
import com.garnetia.activities.JobsActivity$setBookmarkLocally$1;

/**
 * Rebuilds the jobs adapter, the same action as JobsAdapterRunnable.
 */
public final class BookmarkAdapterRunnable implements Runnable {
  @Override
  public final void run() {
    JobsActivity._access$setJobsAdapter(holder.activity);
  }

  public final JobsActivity$setBookmarkLocally$1 holder;
  public BookmarkAdapterRunnable(JobsActivity$setBookmarkLocally$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
