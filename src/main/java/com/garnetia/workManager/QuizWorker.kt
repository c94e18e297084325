/*
 * Refreshes stored quizzes in the background. QuizWorkRequest.getQuizzes enqueues a one-time run,
 * allowed only on a connected network, with the category slug and flags as input data. doWork
 * reads that data and starts fetchQuizzes, which pages through Home.getQuizzes. Each page is added
 * to the worker's quizListAll, and the page count the server reports goes into totalPages. After
 * the last page it compares the fetched quizzes with those stored for the same category and passes
 * the ids found on only one side to deleteUncommonItems.
 */
package com.garnetia.workManager

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garnetia.apiCalls.Home
import com.garnetia.database.MyDB
import com.garnetia.models.QuizModel
import com.garnetia.utils.SharePref

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.doAsync

class QuizWorker(val context: Context, val workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * Starts at 1 so the first call, with page 1, passes the page check before the server has
     * reported the real count.
     */
    var totalPages = 1
    var quizListAll: ArrayList<QuizModel> = arrayListOf()


    companion object {


        // The next page is requested only from the totals callback of the current one, so pages
        // load one after another. Example: the server reports 3 pages, so pages 1, 2 and 3 are
        // requested, and the call with page 4 (4 > 3) runs the comparison instead.
        fun fetchQuizzes(workers: QuizWorker, context: Context, categorySlug: String, page: Int = 1, isFromHome: Boolean = false) {
            if (page <= workers.totalPages) {
                Home.getQuizzes(SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"), "", context, quizResponseSuccess = null, quizResponseFailure = null, compositeDisposable = null, page = page, {
                    workers.quizListAll.addAll(it)
                }, { _, totalPages ->
                    workers.totalPages = totalPages
                    fetchQuizzes(workers, context, categorySlug, page + 1, isFromHome = isFromHome)
                }, null, isFromHome = isFromHome)
            } else if (page > workers.totalPages && workers.quizListAll.isNotEmpty()) {
                // Quizzes whose id occurs only once across the fetched and the stored lists are passed to deleteUncommonItems
                workers.doAsync {
                    // The stored list is looked up by the category of the first fetched quiz, and
                    // the isNotEmpty check above ensures index 0 exists.
                    val quizList = MyDB.getDb(context)?.bookmarkDao()?.fetchQuizzesByCategory(workers.quizListAll[0].quizCategoryId, isCurrentAffairs = false) as ArrayList<QuizModel>
                    val totalQuiz = workers.quizListAll + quizList


                    val quizIdGroups = totalQuiz.groupBy { it.quizId }


                    // Example: fetched ids [1, 2] and stored ids [2, 3] group as 1→1 item, 2→2
                    // items and 3→1 item, so ids 1 and 3 are kept here. An id repeated within one
                    // list also counts as more than one and is dropped.
                    val uniqueQuiz = quizIdGroups.filter { it.value.size == 1 }


                    val uniqueQuizList = arrayListOf<QuizModel>()
                    uniqueQuiz.forEach { (_, list) ->
                        uniqueQuizList.addAll(list)
                    }


                    val listOfIds = arrayListOf<Int>()

                    uniqueQuizList.forEach {
                        Log.d("QUIZIDS___RES", "" + it.quizId + "\n")
                        listOfIds.add(it.quizId)
                    }


                    MyDB.getDb(context)?.quizDao()?.deleteUncommonItems(listOfIds)


                }
            }
        }
    }


    /**
     * Returns success as soon as the first page request is started, and later pages continue in
     * the API callbacks.
     */
    override fun doWork(): Result {
        val slugCat = workerParams.inputData.getString("category_slug") ?: ""
        val isFromWorker = workerParams.inputData.getBoolean("IsFromWorker", false)
        val isFromHome = workerParams.inputData.getBoolean("IS_FROM_HOME", false)
        fetchQuizzes(this, this.applicationContext, slugCat, isFromHome = isFromHome)
        return Result.success()
    }


    object QuizWorkRequest {

        fun getQuizzes(categorySlug: String, context: Context, isFromHome: Boolean = false) {
            val workData = Data.Builder()
                    .putString("category_slug", categorySlug)
                    .putBoolean("IsFromWorker", true)
                    .putBoolean("IS_FROM_HOME", isFromHome)
                    .build()

            val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()


            val periodicWork = PeriodicWorkRequest.Builder(QuizWorker::class.java, 60, TimeUnit.MINUTES)
                    .setConstraints(constraint)
                    .setInputData(workData)
                    .build()


            // Only this one-time request is handed to WorkManager, with the same input data and
            // network constraint.
            val quizRequest = OneTimeWorkRequest.Builder(QuizWorker::class.java)
                    .setInputData(workData)
                    .setConstraints(constraint)
                    .build()


            WorkManager.getInstance(context).enqueue(quizRequest)
        }


    }
}
