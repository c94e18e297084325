/*
 * Binds JobsModel items to item_jobs rows that show a title, an HTML-formatted description, an
 * image, a date and the bookmark state. Three kinds of events go back to the caller through
 * callbacks: a row tap, a bookmark tap and the last row being bound. The adapter only reads
 * isBookmarked and never changes it. After onBookmarkClick, the caller must update the model and
 * rebind the row for the icon to change.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.JobsModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_jobs.view.*
import org.jetbrains.anko.imageResource

/**
 * Every callback receives the position the row had when it was last bound.
 */
class JobsAdapter(
    var context: Context,
    var jobsArrayList: ArrayList<JobsModel>,
    var onCLickItem: (pos: Int) -> Unit,
    var onBookmarkClick: (pos: Int) -> Unit,
    var lastItemReached: (pos: Int) -> Unit) :RecyclerView.Adapter<JobsAdapter.ViewHolder>(){
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return jobsArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_jobs,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model:JobsModel=jobsArrayList.get(position)
        // Only the value "en" selects the English name and description, and any other value
        // selects the Hindi fields.
        if(SharePref.getSharePreferenceStringValue("selected_language")=="en")
        {
            holder.itemView.txtJobTitle.text=model.jobName
            // The description goes through MyApplication.getHtmlFormattedString rather than being
            // set as raw text.
            holder.itemView.txtJobDescription.text= MyApplication.getHtmlFormattedString(model.jobDescription)
        }
        else
        {
            holder.itemView.txtJobTitle.text=model.jobNameHindi
            holder.itemView.txtJobDescription.text= MyApplication.getHtmlFormattedString(model.jobHindiDescription)
        }
        val builder =
            Glide.with(context).load(model.jobImage).placeholder(R.drawable.jobs_placeholder)
        builder.into(holder.itemView.imgJobs)
        Log.d("JOBSIMAGE",model.jobImage)
        holder.itemView.txtJobDate.text=model.jobDate
        // Both branches set the icon because rows are recycled. Without the else, a reused row
        // could keep the selected icon for a job that is not bookmarked.
        if (model.isBookmarked)
        {
            holder.itemView.imgBookmarkJobs.imageResource = R.drawable.ic_bookmark_selected
        }
        else
        {
            holder.itemView.imgBookmarkJobs.imageResource = R.drawable.ic_bookmark
        }
        holder.itemView.imgBookmarkJobs.setOnClickListener {
            onBookmarkClick(position)
        }


        holder.itemView.linJobsParent.setOnClickListener {
            onCLickItem(position)
        }

        // Notify when the last row is bound so more items can be loaded
        if(position == itemCount-1){
            // With 10 jobs this fires when position 9 is bound. It fires again each time that row
            // is bound anew, for example after scrolling away and back or after a refresh.
            lastItemReached(position);
            Log.d("LASTITEMREACHED",""+position)
        }
    }
}
