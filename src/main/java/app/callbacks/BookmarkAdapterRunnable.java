/*
 * Runnable that, when run, asks the held JobsActivity to rebuild its jobs list adapter through
 * setJobsAdapter.
 */
package app.callbacks;

import com.garnetia.activities.JobsActivity;

public final class BookmarkAdapterRunnable implements Runnable {
  @Override
  public final void run() {
    holder.setJobsAdapter();
  }

  public final JobsActivity holder;
  public BookmarkAdapterRunnable(JobsActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
