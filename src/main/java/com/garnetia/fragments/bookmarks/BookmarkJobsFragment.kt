/*
 * Inflates the jobs bookmark layout and keeps the host activity, captured in onAttach, which the
 * fragment lifecycle calls before onCreateView.
 */
package com.garnetia.fragments.bookmarks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnetia.R
import com.garnetia.adapters.JobsAdapter
import com.garnetia.models.JobsModel

class BookmarkJobsFragment : Fragment() {
    lateinit var rootView: View
    lateinit var jobsArrayList: ArrayList<JobsModel>
    lateinit var jobsAdapter: JobsAdapter
    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_bookmark_jobs, container, false)
         return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = context as Activity

    }
}
