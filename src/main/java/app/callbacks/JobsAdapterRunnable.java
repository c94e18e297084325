/*
 * Runnable whose only job is to call setJobsAdapter on the JobsActivity it was built with.
 */
package app.callbacks;

import com.garnetia.activities.JobsActivity;

public final class JobsAdapterRunnable implements Runnable {
  @Override
  public final void run() {
    holder.setJobsAdapter();
  }

  public final JobsActivity holder;
  public JobsAdapterRunnable(JobsActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
