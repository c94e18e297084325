/*
 * Loads a paper's sections and questions from the database into a QuestionActivity and copies the
 * paper's settings onto it. It seeds the per-question time map, applies the activity's language to
 * every question, and then starts the question UI and timers. The database work happens inside
 * invoke. The view setup and timer start are posted to the UI thread, after all data is in place.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.util.Log
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.database.AppDatabase
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.PapersModel
import com.garnetia.models.SectionModel
import com.garnetia.utils.SwipeLockableViewPager
import org.jetbrains.anko.AnkoAsyncContext
import app.helpers.AppHelper
import unnamed.LanguageIconRunnable2
import java.util.concurrent.TimeUnit

internal class LoadQuestionsTask(val activity: com.garnetia.activities.QuestionActivity) : Function1<org.jetbrains.anko.AnkoAsyncContext<com.garnetia.activities.QuestionActivity>, Unit> {
    override fun invoke(response: org.jetbrains.anko.AnkoAsyncContext<com.garnetia.activities.QuestionActivity>) {
        // Null section rows are dropped before the list is stored.
        activity.arrayListSections = AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.fetchFromSections(activity.paperId)?.filterNotNull() as java.util.ArrayList<SectionModel>
        // Both fields refer to the same list object.
        activity.sectionArrayList = activity.arrayListSections
        for (model in activity.arrayListSections) {
            Log.d("RESULT___", "" + model)
        }
        activity.arrayAllQuestions = AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.fetchQuestionsAll(activity.paperId, activity.packageId) as java.util.ArrayList<MockQuestionsModel>
        activity.totalQuestions = activity.arrayAllQuestions.size
        val paperModels: PapersModel? = MyDB.getDb(activity)?.packagesDao()?.getPaperDetailsFromLocal(activity.paperId)
        // If no paper details are stored locally, the defaults are false, false, 0 and 0.
        // warningTime is in seconds, so 30 becomes 30000 ms.
        activity.pausepaper = paperModels != null && paperModels.pausePaper
        activity.sectionWiseTime = paperModels != null && paperModels.sectionWiseTime
        activity.submitOn = if (paperModels != null) paperModels.submitOn else 0
        activity.paperWarningTimeMills = TimeUnit.SECONDS.toMillis(if (paperModels != null) paperModels.warningTime else 0L)
        for (j in 0 until activity.arrayAllQuestions.size) {
            // Each question's saved lastTimeStop is seeded into the map, so its time continues
            // from that value. If questionMapTime is null, nothing is seeded.
            activity.questionMapTime?.put(activity.arrayAllQuestions.get(j).questionId, activity.arrayAllQuestions.get(j).lastTimeStop)
            // A languageSelected of 0 maps to 0, and any other value maps to 1. For every
            // question, a UI runnable is posted, the in-memory model is updated, and the database
            // row is updated.
            if (activity.languageSelected == 0) {
                activity.runOnUiThread(LanguageIconRunnable2(0, this))
                activity.arrayAllQuestions.get(j).languageSelected = 0
                val db: AppDatabase? = MyDB.getDb(activity)
                db?.mockTestDao()?.updateLanguageInQuestion(activity.arrayAllQuestions.get(j).questionId, 0)
            } else {
                activity.runOnUiThread(LanguageIconRunnable2(1, this))
                activity.arrayAllQuestions.get(j).languageSelected = 1
                val db: AppDatabase? = MyDB.getDb(activity)
                db?.mockTestDao()?.updateLanguageInQuestion(activity.arrayAllQuestions.get(j).questionId, 1)
            }
        }
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                // The section position is reset to 0 before resetQuestions runs.
                activity.selectedSectionPosition = 0
                activity.resetQuestions()
                activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).addOnPageChangeListener(activity.pageChangeListner())
                activity.keepObserving()
                // Both values start from the full paperTime in milliseconds.
                activity.savedTimeMills = MyApplication.Companion.convertTimeIntomilliseconds(activity.paperTime!!)
                activity.globalTimerCount = MyApplication.Companion.convertTimeIntomilliseconds(activity.paperTime!!)
                // short delay before the global countdown starts
                object : CountDownTimer(500, 500) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        activity.startCOuntDownTimer(activity.globalTimerCount)
                    }
                }.start()
            }
        })
    }
}
