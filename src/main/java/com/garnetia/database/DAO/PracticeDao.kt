/*
 * Room data-access interface for the practice hierarchy, kept as four levels of local tables:
 * sections, topics within a section, bunches within a topic, and questions with their quiz
 * options. Each level is written by a REPLACE insert and then kept current by update queries keyed
 * on categoryId, sectionId, topicId and bunchId. The checkIf...Exists lookups return null when the
 * row is absent, so callers can choose between insert and update. Attempted and correct counters
 * are stored at each level, and no query here derives one level's totals from another, so each
 * level must be written on its own.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.garnetia.models.BunchesModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.TopicsModel

@Dao
interface PracticeDao {
    @Query("select * from SectionModel where isFromPractice=:isFromPractice and categorySlug=:categorySlug")
    fun getPracticeSections(isFromPractice: Boolean, categorySlug: String): List<SectionModel>

    /**
     * isFromPractice and categorySlug are part of the match, so a section stored with a different
     * flag or slug yields null.
     */
    @Query("select * from SectionModel where sectionId=:sectionId and isFromPractice=:isFromPractice and categorySlug=:categorySlug")
    fun checkIfSectionExists(
        sectionId: Int,
        categorySlug: String,
        isFromPractice: Boolean
    ): SectionModel?

    @Query("update SectionModel set totalQuestion=:totalQuestions,attemptedQuestion=:attemptedQuestions where categoryId=:categoryId and sectionId=:sectionId")
    fun updateSectionTable(
        totalQuestions: Int,
        attemptedQuestions: Int,
        categoryId: Int,
        sectionId: Int
    ): Int

    /**
     * Sets the attempted and correct totals in one statement; the result is the number of rows
     * changed, so 0 means no section matched this sectionId and categoryId.
     */
    @Query("update SectionModel set attemptedQuestion=:attemptedQuestion,totalCorrect=:totalCorrectQuestions where sectionId=:sectionId and categoryId=:categoryId")
    fun updateSectionsAttemptedQuestion(
        attemptedQuestion: Int,
        sectionId: Int,
        categoryId: Int,
        totalCorrectQuestions: Int
    ): Int

    /**
     * REPLACE removes any topic row with the same primary key before inserting, so counters
     * already stored in that row are lost unless the new object carries them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoTopicsTable(topicModel: TopicsModel)

    @Query("select * from TopicsModel where sectionId=:sectionId and categoryId=:categoryId")
    fun getTopicsFromLocal(sectionId: Int, categoryId: Int): List<TopicsModel>

    /**
     * Refreshes the topic's question count, question set and attempted count in one statement; the
     * Int result is the number of rows updated.
     */
    @Query("update TopicsModel set numberOfQuestions=:numberOfQuestions,questionSet=:questionSet,attemptedQuestion=:attemptedQuestion where topicId=:topicId and sectionId=:sectionId and categoryId=:categoryId")
    fun updateTopicTable(
        numberOfQuestions: Int,
        questionSet: Int,
        attemptedQuestion: Int,
        topicId: Int,
        sectionId: Int,
        categoryId: Int
    ): Int

    /**
     * A null result means no topic row has this section, topic and category combination.
     */
    @Query("select * from TopicsModel where sectionId=:sectionId and topicId=:topicId and categoryId=:categoryId")
    fun checkIfTopicExists(sectionId: Int, topicId: Int, categoryId: Int): TopicsModel?

    @Query("update TopicsModel set attemptedQuestion=:attemptedQuestion,totalCorrect=:totalCorrect where topicId=:topicId and sectionId=:sectionId and categoryId=:categoryId")
    fun updateTopicAttemptedQuestion(
        attemptedQuestion: Int,
        topicId: Int,
        sectionId: Int,
        categoryId: Int,
        totalCorrect: Int
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoBunchModel(bunchesModel: BunchesModel)

    @Query("select * from BunchesModel where categoryId=:categoryId and sectionId=:sectionId and topicId =:topicId")
    fun fetchBunches(categoryId: Int, sectionId: Int, topicId: Int): List<BunchesModel>

    /**
     * Writes the bunch's counts, free flag and reference id, including attemptedQuestion.
     */
    @Query("update BunchesModel set numberOfQuestions=:numberOfQuestions,isFree =:isFree,referenceId=:referenceId,attemptedQuestion =:attemptedQuestions where categoryId=:categoryId and sectionId=:sectionId and topicId=:topicId and bunchId=:bunchId")
    fun updateInBunchTable(
        categoryId: Int,
        sectionId: Int,
        topicId: Int,
        bunchId: Int,
        numberOfQuestions: Int,
        isFree: Boolean,
        referenceId: Int,
        attemptedQuestions: Int
    )

    @Query("select * from BunchesModel where categoryId=:categoryId and sectionId=:sectionId and topicId =:topicId and bunchId=:bunchId")
    fun checkIfBunchExists(
        categoryId: Int,
        sectionId: Int,
        topicId: Int,
        bunchId: Int
    ): BunchesModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoQuestionTable(questionModel: QuestionsModel)

    /**
     * source and categoryId narrow the match besides topic and bunch, and rows come back ordered
     * by questionId, so the sequence stays the same across reads.
     */
    @Query("select * from QuestionsModel where topicId=:topicId and bunchId=:bunchId and source=:source and categoryId=:categoryId order by questionId")
    fun fetchQuestionsFromPractice(
        topicId: Int,
        bunchId: Int,
        source: Int,
        categoryId: Int
    ): List<QuestionsModel>

    /**
     * Matches only on bunchId and topicId, without sectionId or categoryId, so every bunch row
     * sharing those two ids gets the same totalCorrect.
     */
    @Query("update BunchesModel set totalCorrect=:correctCount where bunchId=:bunchId and topicId=:topicId")
    fun updateCurrectAnswerCountInBunches(correctCount: Int, bunchId: Int, topicId: Int)

    /**
     * Returns the number of bunch rows updated; getAttemptedQuestionsFromBunch reads the same
     * column using the same four keys.
     */
    @Query("update BunchesModel set attemptedQuestion=:attemptedQUestion where sectionId=:sectionId and topicId=:topicId and categoryId=:categoryId and bunchId=:bunchId")
    fun saveATtemptedQuestionsIntoBunch(
        attemptedQUestion: Int,
        topicId: Int,
        categoryId: Int,
        sectionId: Int,
        bunchId: Int
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoOptionsTable(optionsModel: QuizOptionsModel)

    @Query("select * from QuizOptionsModel where questionId=:questionId")
    fun fetchOptionsForPractice(questionId: Int): List<QuizOptionsModel>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateIntoOptionsTable(optionsModel: QuizOptionsModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateIntoPracticeQuestion(questionModel: QuestionsModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateIntoBunchesTable(bunchModel: BunchesModel)

    @Query("update QuestionsModel set isVisited=:isVisited where questionId=:questionId and source=:source and topicId=:topicId and bunchId=:bunchId")
    fun markPracticeQuestionVisited(
        isVisited: Boolean,
        questionId: Int,
        source: Int,
        topicId: Int,
        bunchId: Int
    )

    @Query("delete from QuizOptionsModel where optionsId=:optionsId and source=:source")
    fun deleteFromOptionsTable(optionsId: Int, source: Int)

    @Query("delete from QuestionsModel where questionId= :questionId and source =:source")
    fun deleteFromQuestionTable(questionId: Int, source: Int)

    @Query("update QuestionsModel set languageSelected =:selectedLanguage where questionId =:questionId and topicId=:topicId and bunchId=:bunchId and categoryId =:categoryId")
    fun updateLanguageInQuestionForPractice(
        questionId: Int,
        selectedLanguage: Int,
        topicId: Int,
        bunchId: Int,
        categoryId: Int
    )

    /**
     * Sets isSelected on one option only; other options of the same question are not cleared here,
     * so a caller that changes an answer must unset the old option itself.
     */
    @Query("update QuizOptionsModel set isSelected = :isAnswered where questionId = :questionId and optionsId=:optionId")
    fun updateAnsweredOptionsTable(questionId: Int, optionId: Int, isAnswered: Boolean)

    /**
     * Stores the chosen option id on the question row, apart from the isSelected flag in
     * QuizOptionsModel, which updateAnsweredOptionsTable writes separately.
     */
    @Query("update QuestionsModel set userSelectedOptionId = :optionId where questionId = :questionId and source=:source and topicId=:topicId and bunchId=:bunchId and categoryId=:categoryId")
    fun updateIntoPracticeQuestionTable(
        optionId: Int,
        questionId: Int,
        source: Int,
        topicId: Int,
        bunchId: Int,
        categoryId: Int
    )

    /**
     * Room reads the first column of the first matching row; when no bunch matches, the Int result
     * is 0.
     */
    @Query("select attemptedQuestion from BunchesModel where sectionId=:sectionId and topicId=:topicId and categoryId=:categoryId and bunchId=:bunchId")
    fun getAttemptedQuestionsFromBunch(
        topicId: Int,
        categoryId: Int,
        sectionId: Int,
        bunchId: Int
    ): Int

}
