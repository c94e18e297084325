/*
 * Runs in the background as an Anko async task: it loads the sections, all questions and the paper
 * settings for the activity's paperId and packageId from the local database and stores them in the
 * activity's properties. It then fills questionMapTime from each question's lastTimeStop. It sets
 * every question's language to the activity's languageSelected, both in memory and in the
 * database. Last, it posts SectionSetupListener to the UI thread, so UI setup starts only after
 * every field has been assigned.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.PapersModel
import org.jetbrains.anko.AnkoAsyncContext
import unnamed.QuestionSectionLanguageRunnable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Task to fetch data and set values in properties of activity
 */
class LoadSectionsAndQuestionsTask(val activity: QuestionSectionWiseActivity) :
    Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionWiseActivity>) {
        activity.run {
            // If the database or DAO is null, sections fall back to an empty list; null entries
            // are dropped.
            this.arrayListSections = MyDB.getDb(applicationContext)?.mockTestDao()
                    ?.fetchFromSections(activity.paperId)?.filterNotNull() ?: arrayListOf()

            arrayListSections.forEach {
                Log.d("RESULT___", "" + it)
            }
            Log.d("PAPERID__", "Question Activity : " + activity.paperId)
            // Unlike the sections, there is no empty fallback here: the cast needs a non-null
            // ArrayList, otherwise it throws.
            this.arrayAllQuestions = MyDB.getDb(applicationContext)?.mockTestDao()
                    ?.fetchQuestionsAll(activity.paperId, activity.packageId) as ArrayList<MockQuestionsModel>

            val paperDetails: PapersModel? = MyDB.getDb(activity)?.packagesDao()?.getPaperDetailsFromLocal(paperId)
            // When no paper details exist locally, every setting falls back to false or 0.
            this.pausepaper = paperDetails?.pausePaper ?: false
            this.submitOn = paperDetails?.submitOn ?: 0
            this.sectionWiseTime = paperDetails?.sectionWiseTime ?: false
            this.sectionRestriction = paperDetails?.sectionRestriction ?: false
            // warningTime is in seconds, for example 300 becomes 300000 ms, and missing details
            // give 0.
            this.paperWarningTimeMills = TimeUnit.SECONDS.toMillis(paperDetails?.warningTime ?: 0)

            // record the last stopped time of every question, starting with the first one
            if (arrayAllQuestions.isNotEmpty()) {
                questionMapTime?.put(arrayAllQuestions[0].questionId, arrayAllQuestions[0].lastTimeStop)
            }
            // questionMapTime is nullable; when it is null, no times are recorded, but the
            // language is still assigned.
            arrayAllQuestions.forEach {
                questionMapTime?.put(it.questionId, it.lastTimeStop)
                it.languageSelected = languageSelected
            }

            // Any languageSelected other than 0 is stored as 1, and one UI runnable is posted per
            // question, so 20 questions post 20 runnables.
            for (i in arrayAllQuestions.indices) {
                if (languageSelected == 0) {
                    runOnUiThread(QuestionSectionLanguageRunnable(0, this@LoadSectionsAndQuestionsTask))
                    arrayAllQuestions[i].languageSelected = 0
                    MyDB.getDb(activity)?.mockTestDao()?.updateLanguageInQuestion(arrayAllQuestions[i].questionId, 0)
                } else {
                    runOnUiThread(QuestionSectionLanguageRunnable(1, this@LoadSectionsAndQuestionsTask))
                    arrayAllQuestions[i].languageSelected = 1
                    MyDB.getDb(activity)?.mockTestDao()?.updateLanguageInQuestion(arrayAllQuestions[i].questionId, 1)
                }
            }

            // Posted from this background thread after the language runnables, so the UI thread
            // runs it after them.
            runOnUiThread(SectionSetupListener(this@LoadSectionsAndQuestionsTask))
        }
    }

}
