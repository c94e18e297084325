/*
 * Fetches every page of one video category's videos in the background through WorkManager. The
 * nested object enqueues a one-time request that needs a network and carries the slug and the id.
 * doWork marks the category in shared preferences, then starts getCategoryVideos. That method asks
 * for page 1 and requests each next page only from inside the previous page's callback, so pages
 * load one after another.
 */
package com.garnetia.workManager

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garnetia.apiCalls.Videos
import com.garnetia.utils.SharePref

class   CategoryVideoWorker(val context: Context, val workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing key gives null, and the string concatenations below turn it into the text
        // "null".
        val videoCategorySlug=workerParams.inputData.getString("video_category_slug")
        val categoryVideoId=workerParams.inputData.getString("video_category_id")
        SharePref.saveSharedPreferenceBooleanValue("video_category_id" + categoryVideoId,true)
        getCategoryVideos(context,
            "" + videoCategorySlug,"" + categoryVideoId
        )
        return Result.success()
    }
    /**
     * Starts at 1, so a new worker always requests page 1. Each callback overwrites it with the
     * value Videos returns.
     */
    var totalPages=1
    // Fetches one page, then recurses until the last page reported by the server
    fun getCategoryVideos(
        context: Context,
        videoCategorySlug: String,
        categoryVideoId: String,
        pageNumber:Int=1
    ){
        // If the callback value is 3, pages 1, 2 and 3 are fetched in turn. Page 4 is then greater
        // than totalPages, so the recursion stops.
        if (pageNumber<=totalPages)  Videos.getCategoryVideos(context,videoCategorySlug,pageNumber) {

            totalPages = it
           getCategoryVideos(context,videoCategorySlug,categoryVideoId,(pageNumber+1))
            Log.d("CATEGORYVIDEOCALLS",
                "Page Number$pageNumber\nLast Number : $totalPages"
            )
        }
    }


    object getCategoryVideos{
        fun categoryVideos(
            context: Context,
            videoCategorySlug: String,
            categoryVideoId: String
        ) {
            val data= Data.Builder()
                .putString("video_category_slug","$videoCategorySlug")
                .putString("video_category_id",categoryVideoId).build()
            val constraints= Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest = OneTimeWorkRequest.Builder(CategoryVideoWorker::class.java).setInputData(data) .setConstraints(constraints).build()
            // This is a plain enqueue, not unique work, so each call adds another request, even
            // for the same category.
            WorkManager.getInstance(context).enqueue(workRequest)

        }
    }
}
