package app.callbacks;

import com.garnetia.activities.JobsActivity;
import com.garnetia.activities.JobsActivity$populateJobsFromLocalDb$1;

/**
 * Rebuilds the jobs adapter, the same action as BookmarkAdapterRunnable.
 */
public final class JobsAdapterRunnable implements Runnable {
  @Override
  public final void run() {
    JobsActivity._access$setJobsAdapter(holder.activity);
  }

  public final JobsActivity$populateJobsFromLocalDb$1 holder;
  public JobsAdapterRunnable(JobsActivity$populateJobsFromLocalDb$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
