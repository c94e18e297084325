/*
 * Stores and queries mock-test state. Questions are keyed by paper and package, or by section and
 * paper for the section-wise views, alongside their options, fill-in-the-blank answers, selected
 * options and each paper's sections. Callers record per-question state (visited, marked, selected
 * option, language, last timer value) through narrow single-column updates. Paused state is kept
 * as strings on PapersModel and SectionModel, and updateQuestionTablefromPausedData writes
 * question state back row by row from values the caller supplies. The result queries split
 * questions into correct, incorrect and skipped using the isCorrect, isAnswered and isGivenAnswer
 * flags, each ordered by serialNumber.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel

import java.util.ArrayList

@Dao
interface MockTestDao {
    @Query("select * from MockQuestionsModel where paperId = :paperId and packageId=:packageId order by serialNumber")
    fun fetchQuestionsAll(paperId: Int, packageId: Int): MutableList<MockQuestionsModel?>
    /**
     * Room stores Booleans as 0/1 integers, which is why these filters compare flags with 1 and 0.
     */
    @Query("select * from MockQuestionsModel where paperId = :paperId and packageId=:packageId and isCorrect=1  order by serialNumber")
    fun fetchCorrectQuestionsAll(paperId: Int, packageId: Int): MutableList<MockQuestionsModel?>
    /**
     * Requiring isAnswered=1 keeps rows with isAnswered 0 out of the incorrect list, even when
     * their isCorrect is 0.
     */
    @Query("select * from MockQuestionsModel where paperId = :paperId and packageId=:packageId and isCorrect=0 and isAnswered=1 order by serialNumber")
    fun fetchUnCorrectQuestionsAll(paperId: Int, packageId: Int): MutableList<MockQuestionsModel?>
    /**
     * A question counts as skipped only when both isGivenAnswer and isAnswered are 0; a row with
     * just one of the two flags set is not listed here.
     */
    @Query("select * from MockQuestionsModel where paperId = :paperId and packageId=:packageId and isGivenAnswer=0  and isAnswered= 0 order by serialNumber")
    fun fetchSkippedQuestionsAll(paperId: Int, packageId: Int): MutableList<MockQuestionsModel?>
    /**
     * The section-wise queries filter by section and paper but not by package, so rows of one
     * paper stored under different packages come back together.
     */
    @Query("select * from MockQuestionsModel where sectionId = :sectionId and paperId = :paperId order by serialNumber")
    fun fetchQuestionsSectionWise(sectionId: Int, paperId: Int): MutableList<MockQuestionsModel?>
    @Query("select * from MockQuestionsModel where sectionId = :sectionId and paperId = :paperId and isCorrect=1 order by serialNumber")
    fun fetchCorrectQuestionsSectionWise(sectionId: Int, paperId: Int): MutableList<MockQuestionsModel?>
    @Query("select * from MockQuestionsModel where sectionId = :sectionId and paperId = :paperId and isCorrect=0  and isAnswered=1 order by serialNumber")
    fun fetchInCorrectQuestionsSectionWise(sectionId: Int, paperId: Int): MutableList<MockQuestionsModel?>
    @Query("select * from MockQuestionsModel where sectionId = :sectionId and paperId = :paperId and isGivenAnswer=0 and isAnswered=0 order by serialNumber")
    fun fetchSkippedQuestionsSectionWise(sectionId: Int, paperId: Int): MutableList<MockQuestionsModel?>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun fillInBlackOptionTable(fillInTheBlackOptionsModel: FillInTheBlackOptionsModel)

    /**
     * This takes a java.util.ArrayList. REPLACE applies row by row, so re-inserting a paper
     * overwrites questions with matching keys and keeps any others.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoAllQuestionTable(questionsModels: ArrayList<MockQuestionsModel?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoQuestionTable(questionsModel: MockQuestionsModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoOptionsTable(optionsModel: OptionsModel)

    /**
     * Filters by questionId alone, so every stored row with that questionId is returned, whatever
     * its paper or package.
     */
    @Query("select * from MockQuestionsModel where questionId = :quesId")
    fun fetchQuestion(quesId: Int): MutableList<MockQuestionsModel?>

    /**
     * Updates every row with this questionId regardless of paper, whereas updateMarkedForReview
     * and markVisited are also scoped by paperId.
     */
    @Query("update MockQuestionsModel set userSelectedOptionId = :optionId where questionId = :questionId")
    fun updateIntoQuestionTable(optionId: Int, questionId: Int)

    @Query("update MockQuestionsModel set isMarkedForReview = :isMarked where questionId = :questionId and paperId =:paperId")
    fun updateMarkedForReview(questionId: Int, paperId: Int, isMarked: Boolean)

    /**
     * The answered and unanswered counts split a paper by isGivenAnswer. For example, with 100
     * questions of which 60 have the flag at 1, this returns 60, getUnAnsweredQuestionsCount
     * returns 40 and getpaperQuestions returns 100.
     */
    @Query("select count(questionId) from MockQuestionsModel where packageId = :packageId and paperId = :paperId and isGivenAnswer=1")
    fun getAnsweredQuestionsCount(packageId: Int, paperId: Int): Int

    @Query("select count(questionId) from MockQuestionsModel where packageId = :packageId and paperId = :paperId and isGivenAnswer=0")
    fun getUnAnsweredQuestionsCount(packageId: Int, paperId: Int): Int

    @Query("select count(questionId) from MockQuestionsModel where packageId = :packageId and paperId = :paperId and isMarkedForReview=1")
    fun getMarkedQuestionsCount(packageId: Int, paperId: Int): Int

    @Query("select count(*) from MockQuestionsModel where packageId = :packageId and paperId = :paperId")
    fun getpaperQuestions(packageId: Int, paperId: Int): Int

    @Query("update MockQuestionsModel set isVisited = :isVisited where questionId = :questionId and paperId =:paperId")
    fun markVisited(questionId: Int, paperId: Int, isVisited: Boolean)

    @Query("select * from MockQuestionsModel where questionId =:questionId and sectionId =:sectionId and paperId =:paperId")
    fun getMockTestModel(questionId: Int, sectionId: Int, paperId: Int): MockQuestionsModel


    /**
     * pauseData is a string built by the caller and stored as is. The method returns the number of
     * rows updated, 0 if paperId is not stored.
     */
    @Query("update PapersModel set pausedMockTest =:pauseData where paperId=:paperId")
    fun savePaperDetails(paperId: Int, pauseData: String): Int

    /**
     * Joins only on sectionId with no paper filter, so it yields one SectionModel row per matching
     * question: a section with 25 questions appears 25 times.
     */
    @Query("select SectionModel.* from MockQuestionsModel,SectionModel where MockQuestionsModel.sectionId=SectionModel.sectionId")
    fun getAllSectionsFromQuestions(): MutableList<SectionModel?>

    /**
     * Removes questions only. Options live in OptionsModel keyed by questionId, so the question
     * ids must be read before this call for deleteFromOptionsTable to clear them.
     */
    @Query("delete from MockQuestionsModel where paperId =:paperId")
    fun deleteFromQuestionTable(paperId: Int)

    @Query("delete from OptionsModel where questionId =:questionId")
    fun deleteFromOptionsTable(questionId: Int)

    @Query("delete from SectionModel where paperId =:paperId")
    fun deleteFromSectionTable(paperId: Int)

    @Query("select * from OptionsModel where questionId =:questionsId")
    fun fetchFromOptions(questionsId: Int): MutableList<OptionsModel?>

    /**
     * order is an SQL keyword, hence the backticks; sections come back sorted by their stored
     * order value.
     */
    @Query("select * from SectionModel where paperId =:paperId order by `order`")
    fun fetchFromSections(paperId: Int): MutableList<SectionModel?>

    @Query("select * from SectionModel where sectionId =:sectionId and paperId =:paperId")
    fun fetchFromSectionBySectionId(sectionId: Int, paperId: Int): MutableList<SectionModel?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoSectionsTable(sectionModel: SectionModel)

    /**
     * Hindi and English fill-in answers sit in separate columns, and each update touches only its
     * own column.
     */
    @Query("update MockQuestionsModel set fillInTheBlankOptionHindi =:answer where questionId =:questionId")
    fun updateAnswerFillInHindiLanguage(questionId: Int, answer: String)

    @Query("update MockQuestionsModel set fillInTheBlankOption =:answer where questionId =:questionId")
    fun updateAnswerFillInEnglishLanguage(questionId: Int, answer: String)

    @Query("update MockQuestionsModel set languageSelected =:selectedLanguage where questionId =:questionId")
    fun updateLanguageInQuestion(questionId: Int, selectedLanguage: Int)

    @Query("select * from FillInTheBlackOptionsModel where questionId =:questionsId")
    fun fillInBlackAnswer(questionsId: Int): FillInTheBlackOptionsModel

    @Query("delete from FillInTheBlackOptionsModel where questionId =:queId")
    fun deleteFromFillInTheTable(queId: Int)


    @Update
    fun updateMockTestModel(mocktestModel: MockQuestionsModel)

    /**
     * Restores one question's saved state in a single statement, with timeTaken written into
     * lastTimeStop. The returned count is 0 when no row matches the question, section and paper
     * together.
     */
    @Query(
        "update MockQuestionsModel set " +
                "isVisited =:isVisited, lastTimeStop=:timeTaken, userSelectedOptionId =:givenAnswer, isMarkedForReview= :isMarked, isGivenAnswer= :isGivenAnswered  " +
                "where questionId=:id and sectionId=:sectionId and paperId=:paperId"
    )
    fun updateQuestionTablefromPausedData(id: Int, isVisited: Boolean, timeTaken: Long, givenAnswer: Int, isMarked: Boolean, isGivenAnswered: Boolean,sectionId: Int, paperId: Int):Int


    @Query("update MockQuestionsModel set lastTimeStop =:lastTimeStop where questionId =:questionId and sectionId =:sectionId and paperId =:paperId")
    fun updateTimerStateInQuestionsModel(lastTimeStop: Long, questionId: Int, sectionId: Int, paperId: Int):Int


    @Query("select * from SectionModel where sectionId =:sectionId and paperId =:paperId")
    fun fetchSectionTime(sectionId: Int, paperId: Int): SectionModel


    /**
     * Runs the same query as fetchSectionTime, but returns a list, which is empty when nothing
     * matches.
     */
    @Query("select * from SectionModel where sectionId =:sectionId and paperId =:paperId")
    fun fetchWarningTime(sectionId: Int, paperId: Int): MutableList<SectionModel?>

    @Query("update MockQuestionsModel set isGivenAnswer =:answer where questionId =:questionId")
    fun updateGivenAnswer(questionId: Int, answer: Boolean)


    /**
     * Despite its name, this is an insert with REPLACE, so it adds a selected option or overwrites
     * the row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSelectOptionTable(selectedOptionsModel: SelectedOptionsModel)

    @Query("select * from SelectedOptionsModel where questionId =:questionId and optionsId=:optionId")
    fun fetchSelectedOption(questionId: Int, optionId: Int): SelectedOptionsModel

    @Query("select * from SelectedOptionsModel where questionId =:questionId")
    fun fetchSelectedOptions(questionId: Int): MutableList<SelectedOptionsModel?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoReportType(questionReportModel: QuestionReportModel)

    @Query("Select * from QuestionReportModel")
    fun getReportTypesFromLocal(): MutableList<QuestionReportModel?>

    /**
     * Runs the same statement as updateTimeElapsed but returns no count. Elapsed time is stored as
     * text, so the caller decides its format.
     */
    @Query("update SectionModel set sectionTimeElapsed =:sectionTimeElapsed where sectionId =:sectionId and paperId =:paperId")
    fun updateSectionTableFromPausedData(
        sectionTimeElapsed: String,
        sectionId: Int,
        paperId: Int)


    /**
     * Reads the timer value last written for that question by updateTimerStateInQuestionsModel or
     * updateQuestionTablefromPausedData.
     */
    @Query("select lastTimeStop from MockQuestionsModel where questionId =:questionId and sectionId =:sectionId and paperId =:paperId")
    fun getLastTimeState(questionId: Int, sectionId: Int, paperId: Int): Long


    @Query("update SectionModel set sectionTimeElapsed =:timeElapsed where sectionId =:sectionId and paperId =:paperId")
    fun updateTimeElapsed(timeElapsed: String, sectionId: Int, paperId: Int):Int

    /**
     * Stores paper-level elapsed time, also as text, and returns the number of rows updated.
     */
    @Query("update PapersModel set paperTimeElapsed =:paperTime where paperId=:paperId")
    fun savePaperTimeElapsed(paperId: Int, paperTime: String):Int


}
