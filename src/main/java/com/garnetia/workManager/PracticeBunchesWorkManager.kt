/*
 * Refreshes practice bunches for one category, section and topic on an hourly WorkManager
 * schedule. practiceBunches.getPracticeBunches packs the three slugs into input data and enqueues
 * a periodic request that runs only while a network is connected. Each run of doWork reads the
 * slugs back, passes them to Practice.getBunches and then reports success.
 */
package com.garnetia.workManager

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garnetia.apiCalls.Practice

import java.util.concurrent.TimeUnit

class  PracticeBunchesWorkManager(val context: Context, val workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // Missing input keys become empty strings, not null.
        val categorySlug=workerParams.inputData.getString("category_slug")?:""
        val sectionSlug=workerParams.inputData.getString("section_slug")?:""
        val topicSlug=workerParams.inputData.getString("topic_slug")?:""
        Practice.getBunches(context, category_slug = categorySlug, section_slug = sectionSlug, topic_slug = topicSlug)
        return Result.success()
    }


    object practiceBunches{
        fun getPracticeBunches(
            context: Context,
            categorySLug: String,
            sectionslug: String,
            topicSLug: String
        ) {
            val data= Data.Builder()
                .putString("category_slug",categorySLug)
                .putString("section_slug",sectionslug).putString("topic_slug",topicSLug).build()
            val constraints= Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest = PeriodicWorkRequest.Builder(PracticeBunchesWorkManager::class.java, 1, TimeUnit.HOURS).setConstraints(constraints).setInputData(data).build()
            val workManagerInstance=WorkManager.getInstance(context)


            // Because the unique name is fixed and the policy is REPLACE, only one such schedule
            // exists. Scheduling again cancels the previous one and keeps the newest slugs.
            workManagerInstance.enqueueUniquePeriodicWork("practice_bunches_Uniques_name", ExistingPeriodicWorkPolicy.REPLACE,workRequest)

        }
    }
}
