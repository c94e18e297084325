/*
 * A single test builds an in-memory Room AppDatabase that allows main-thread queries, fills it
 * with a section, questions and options through mockTestDao, applies the updates that restore a
 * paused test, and checks what the player's queries return. The plain Application in Config keeps
 * the app's own application class from starting.
 */
package com.garnetia.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A paused mock test's questions, options and answers go into Room and come back as the player reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockTestDaoTest {
    /**
     * Only the id, the serial and the title "Q$id" vary between questions. The fixed 5, 3 and 9
     * match the arguments later passed to the queries.
     */
    private fun question(id: Int, serial: Int) = MockQuestionsModel(id, 0, "", "", "", "", 5, 3, 9, "Q$id", "", "", "", "", "", "",
        1, true, 0, serial, 0, 0, "", "", false, false, false)

    @Test
    fun pausedMockTestRoundTrip() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.mockTestDao()
        dao.insertIntoSectionsTable(SectionModel(3, 9, "Maths", "", true, 2, 1.0, 0.25, "00:10:00", 60000, 1))
        // 102 goes in before 101, so the ordered result checked below shows the query sorts the
        // rows rather than returning them in insertion order.
        dao.insertIntoAllQuestionTable(arrayListOf(question(102, 2), question(101, 1)))
        dao.insertIntoQuestionTable(question(103, 3))
        // Options 1011 to 1014 belong to question 101. Only o == 2, option 1012, gets true in that
        // position, which the isCorrect check below reads back.
        for (o in 1..4) dao.insertIntoOptionsTable(OptionsModel(1010 + o, 101, "opt $o", "", "", "", false, false, o == 2, 0, false))

        // what the pause data restores: visited, time, chosen option, mark, answered
        assertEquals(1, dao.updateQuestionTablefromPausedData(101, true, 4200L, 1012, false, true, 3, 9))
        dao.updateSelectOptionTable(SelectedOptionsModel(1012, 101, true))
        dao.updateMarkedForReview(102, 9, true)
        dao.updateSectionTableFromPausedData("00:04:12", 3, 9)

        assertEquals(listOf(101, 102, 103), dao.fetchQuestionsAll(9, 5).map { it!!.questionId })
        assertEquals(3, dao.getpaperQuestions(5, 9))
        // 101 is the only question given an answer, so the remaining 2 count as unanswered and as
        // skipped.
        assertEquals(1, dao.getAnsweredQuestionsCount(5, 9))
        assertEquals(2, dao.getUnAnsweredQuestionsCount(5, 9))
        // Only 102 is marked; 101's restore passed false for the mark.
        assertEquals(1, dao.getMarkedQuestionsCount(5, 9))
        assertEquals(4200L, dao.getLastTimeState(101, 3, 9))
        val restored = dao.getMockTestModel(101, 3, 9)
        assertEquals(1012, restored.userSelectedOptionId)
        assertTrue(restored.isVisited && restored.isGivenAnswer && !restored.isMarkedForReview)
        assertEquals(listOf(1011, 1012, 1013, 1014), dao.fetchFromOptions(101).map { it!!.optionsId })
        assertTrue(dao.fetchFromOptions(101)[1]!!.isCorrect)
        assertEquals(1012, dao.fetchSelectedOptions(101).single()!!.optionsId)
        assertEquals("00:04:12", dao.fetchSectionTime(3, 9).sectionTimeElapsed)
        assertEquals(2, dao.fetchSkippedQuestionsSectionWise(3, 9).size)

        // One delete by 9 clears all three questions, whether they were inserted through the list
        // insert or the single insert.
        dao.deleteFromQuestionTable(9)
        assertEquals(0, dao.getpaperQuestions(5, 9))
        db.close()
    }
}
