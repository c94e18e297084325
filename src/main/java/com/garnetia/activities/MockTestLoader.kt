/*
 * Runs as an Anko background task that loads a paper's sections, its questions and its paper
 * settings from the local database into the QuestionSectionRestrictionActivity's fields. The
 * starting section time is taken from the loaded sections unless the screen shows solutions. For
 * every question, the loader records its lastTimeStop in questionMapTime and writes the activity's
 * languageSelected value into both the model and the database. UI work is posted with
 * runOnUiThread, ending with SectionTimerRunnable, so that it is queued after the loads have
 * filled the activity's fields.
 */
package com.garnetia.activities

import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.PapersModel
import com.garnetia.utils.SwipeLockableViewPager
import org.jetbrains.anko.AnkoAsyncContext
import unnamed.LanguageIconRunnable
import java.util.concurrent.TimeUnit

class MockTestLoader(val screen: QuestionSectionRestrictionActivity) : Function1<AnkoAsyncContext<QuestionSectionRestrictionActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        // A null database or DAO leaves an empty list rather than null, so later code that reads
        // sections gets an empty list.
        screen.arrayListSections =
            MyDB.getDb(screen.applicationContext)?.mockTestDao()
                ?.fetchFromSections(screen.paperId)?.filterNotNull() ?: ArrayList()

        // With section times "00:00:00" and "00:12:30", the second value is used; if every section
        // shows "00:00:00", the fallback "00:00:00" is passed.
        if (!screen.isFromSolution) {
            // Continue with the first section whose time has not run out
            screen.currentSectionTimeMills = MyApplication.convertTimeIntomilliseconds(
                screen.arrayListSections.firstOrNull { it.sectionTimeElapsed != "00:00:00" }?.sectionTimeElapsed ?: "00:00:00"
            )


        } else {

            // In solution mode the section time is always built from "00:00:00", whatever the
            // stored sections hold.
            screen.currentSectionTimeMills = MyApplication.convertTimeIntomilliseconds("00:00:00")
            screen.filterQue()

        }


        screen.arrayAllQuestions =
            MyDB.getDb(screen.applicationContext)?.mockTestDao()
                ?.fetchQuestionsAll(
                    screen.paperId,
                    screen.packageId
                ) as ArrayList<MockQuestionsModel>


        // When no local paper row exists, each flag defaults to false, submitOn to 0 and the
        // warning time to 0.
        val paperCompleteDetails: PapersModel? =
            MyDB.getDb(screen)?.packagesDao()?.getPaperDetailsFromLocal(
                screen.paperId
            )

        screen.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setPagingEnabled(true)


        screen.pausepaper = paperCompleteDetails?.pausePaper ?: false
        screen.sectionWiseTime = paperCompleteDetails?.sectionWiseTime ?: false
        screen.sectionRestriction = paperCompleteDetails?.sectionRestriction ?: false
        screen.submitOn = paperCompleteDetails?.submitOn ?: 0
        // warningTime is read as seconds, so 300 becomes 300000 ms.
        screen.paperWarningTimeMills = TimeUnit.SECONDS.toMillis(
            paperCompleteDetails?.warningTime ?: 0L
        )


        (0 until screen.arrayAllQuestions.size).forEach { index ->
            screen.questionMapTime?.put(
                screen.arrayAllQuestions[index].questionId,
                screen.arrayAllQuestions[index].lastTimeStop
            )
            // Every question gets the same value: 0 when languageSelected is 0 and 1 for any other
            // value, so 2 is stored as 1. One LanguageIconRunnable is posted per question.
            if (screen.languageSelected == 0) {
                screen.runOnUiThread(LanguageIconRunnable(0, this@MockTestLoader))

                screen.arrayAllQuestions[index].languageSelected = 0

                MyDB.getDb(screen)?.mockTestDao()
                    ?.updateLanguageInQuestion(screen.arrayAllQuestions[index].questionId, 0)
            } else {

                screen.runOnUiThread(LanguageIconRunnable(1, this@MockTestLoader))

                screen.arrayAllQuestions[index].languageSelected = 1

                MyDB.getDb(screen)?.mockTestDao()
                    ?.updateLanguageInQuestion(screen.arrayAllQuestions[index].questionId, 1)
            }


        }

        // Posted last, so it is queued behind every LanguageIconRunnable posted above.
        screen.runOnUiThread(SectionTimerRunnable(this@MockTestLoader))
    }
}
