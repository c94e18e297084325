/*
 * Room data-access interface for saved and reported questions. Saving is tracked in two ways. One
 * is an isSaved flag with favouriteId on QuestionsModel rows, set by update queries keyed per
 * quiz, per practice bunch, or by question id alone. The other is the separate SavedQuestionsModel
 * and SavedQuestionModel tables, filled by REPLACE inserts. Reported questions are kept in their
 * own table and read back by id.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.QuestionsModel
import com.garnetia.models.ReportedQuestionsModel
import com.garnetia.models.SavedQuestionModel
import com.garnetia.models.SavedQuestionsModel

@Dao
interface SavedQuestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoSavedQuestionModel(savedQuestionModel: SavedQuestionsModel)

    @Query("select * from SavedQuestionsModel")
    fun fetchSavedQUestionsFromLocal(): List<SavedQuestionsModel>

    @Query("select * from SavedQuestionsModel where questionId =:questionId")
    fun getQuestionFromSaved(questionId: Int): List<SavedQuestionsModel>

    @Query("select * from QuestionsModel where questionId=:questionId")
    fun getQuestionsFromLocal(questionId: Int): List<QuestionsModel>

    @Query("update QuestionsModel set isSaved=:isSaved where questionId=:questionId and quizTestId=:quizTestId and quizId=:quizId")
    fun changeSaveStateLocal(isSaved: Boolean, questionId: Int, quizTestId: Int, quizId: Int)

    @Query("update QuestionsModel set isSaved=:isSaved where questionId=:questionId and topicId=:topicId and bunchId=:bunchId and categoryId=:categoryId")
    fun changeSaveStateLocalForPractice(isSaved: Boolean, questionId: Int, topicId: Int, bunchId: Int
                                        , categoryId: Int)

    @Query("select * from QuestionsModel where isSaved=:isSaved")
    fun getSavedQuestions(isSaved: Boolean): List<QuestionsModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSavedQuestion(savedQuestionModel: SavedQuestionModel)

    /**
     * Matches by questionId only, so the flag changes on every stored copy of that question across
     * quizzes and practice.
     */
    @Query("update QuestionsModel set isSaved=:isSaved where questionId=:questionId")
    fun updateSaveInQuizQuestionModel(questionId: Int, isSaved: Boolean)

    /**
     * Clears isSaved on all questions at once; rows that are already unsaved are not touched.
     */
    @Query("update QuestionsModel set isSaved=0 where isSaved=1")
    fun resetQuestionSaveStatus()

    @Query("select * from SavedQuestionModel where isSaved=:isSavedQuestion")
    fun getSavedQuestionList(isSavedQuestion: Boolean): List<SavedQuestionModel>

    /**
     * Sets isSaved and favouriteId together for the question within one quiz attempt;
     * getFavouriteIdByQuestionId reads the id back using the same keys.
     */
    @Query("update QuestionsModel set isSaved=:isSaved,favouriteId=:favouriteId where questionId=:questionId and quizTestId=:quizTestId")
    fun updateFavouriteId(
        isSaved: Boolean,
        questionId: Int,
        quizTestId: Int,
        favouriteId: Int
    )

    /**
     * Reads favouriteId from the first matching row; when nothing matches, the Int result is 0.
     */
    @Query("Select favouriteId from QuestionsModel where questionId=:questionId and quizTestId=:quizTestId")
    fun getFavouriteIdByQuestionId(questionId: Int, quizTestId: Int): Int


    /**
     * Sets the save flag and copies the category and quiz names onto the row matching both
     * questionId and quizId.
     */
    @Query("update QuestionsModel set isSaved=:isSaved,categoryName=:categoryName,quizName=:quizName, quizHindiName=:quizHindiName" +
            " where questionId=:questionId and quizId=:quizId")
    fun updateQuestionTable(
        questionId: Int,
        isSaved: Boolean,
        categoryName: String,
        quizName: String,
        quizHindiName: String,
        quizId: Int
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoReportedQuestion(reportedQuestionsModel: ReportedQuestionsModel)

    @Query("select * from ReportedQuestionsModel where id=:id")
    fun  getReportedQuestionModelById(id: Int): ReportedQuestionsModel

}
