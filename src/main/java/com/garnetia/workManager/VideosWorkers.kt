/*
 * Refreshes video data in the background. VideoWorkRequest.getVideos enqueues a one-time run that
 * requires a connected network, and doWork starts paging current-affairs videos and requests
 * category videos. The paging methods request each page from the callback of the previous page.
 * They store the total the server reports in totalPages, which starts at 1 so page 1 is always
 * requested.
 */
package com.garnetia.workManager

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garnetia.apiCalls.Home
import com.garnetia.apiCalls.Videos

class VideosWorkers(val context: Context, val workerParams: WorkerParameters) : Worker(context, workerParams) {

    var totalPages = 1

    companion object {

        /**
         * Pages through similar videos for one video and category, taking the new page count from
         * each callback before asking for page + 1.
         */
        private fun getVideoDetails(workers: VideosWorkers, context: Context, categorySlug: String, videoSlug: String, page: Int) {
            if (page <= workers.totalPages) {
                Videos.getSimiliarVideos(context, videoSlug, categorySlug, page = page, {
                    workers.totalPages = it
                    getVideoDetails(workers, context, categorySlug, videoSlug, page + 1)
                    Log.d("VIDEODETAILS", "Page Number" + page + "\nLast Number : " + workers.totalPages)
                })
            }
        }
    }

    private fun fetchCurrentAffairsVideos(context: Context, page: Int) {
        Log.d("APICALL__", "CA Api Call")

        // Example: if the first response reports 2 pages, page 2 is requested next and page 3
        // stops the recursion.
        if (page <= totalPages) {
            Home.getVideosCA(null, context, null, null, page, {
                totalPages = it
                Log.d("CURRENTAFFAIRSVIDEOS", "Page : " + page + "\nTotal Pages : " + totalPages)

                fetchCurrentAffairsVideos(context, page + 1)
            })
        }

    }


    /**
     * Both requests are started without waiting for them, so success is returned before any
     * response arrives.
     */
    override fun doWork(): Result {
        fetchCurrentAffairsVideos(this.applicationContext, 1)
        Log.d("APICALL__", "Category Api Call")
        Home.getCategoryVideos(null, this.applicationContext, null, null, null, null)
        return Result.success()
    }


    object VideoWorkRequest {

        fun getVideos(context: Context) {
            val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val videoRequest = OneTimeWorkRequest.Builder(VideosWorkers::class.java)
                    .setConstraints(constraint)
                    .build()

            Log.d("QUIZZESWORKREQ", "Work manager called")

            WorkManager.getInstance(context).enqueue(videoRequest)
        }

    }


}
