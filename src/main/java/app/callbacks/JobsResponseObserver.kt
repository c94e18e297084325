/*
 * Merges one page of job results into the jobs screen: it records the last page, clears the
 * loading flag, appends the jobs, hides the progress wheel and rebuilds the adapter.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.activities.JobsActivity
import com.garnetia.app.R
import com.garnetia.models.JobsResponseModel
import com.garnetia.ui.ProgressWheel

internal class JobsResponseObserver(val activity: JobsActivity) : Observer<JobsResponseModel> {
    override fun onChanged(jobsResponseModel: JobsResponseModel?) {
        activity.lastPage = jobsResponseModel?.lastPage!!
        activity.isLoading = false
        // Page 1 is a fresh load, so earlier jobs are dropped; page 2 and later append to what is
        // already listed.
        if (activity.page == 1) {
            activity.arrayListJobs.clear()
        }
        activity.arrayListJobs.addAll(jobsResponseModel?.arrayListJobs!!)
        activity.findViewById<ProgressWheel>(R.id.pwJobs).visibility = View.GONE
        activity.setJobsAdapter()
    }
}
