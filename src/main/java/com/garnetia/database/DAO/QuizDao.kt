/*
 * Room data-access interface for quizzes: the QuizModel list rows, their questions and options in
 * QuestionsModel and QuizOptionsModel, submitted results in QuizSubmitModel, and label data. One
 * quiz attempt is tied together by quizId plus quizTestId, which saveQuizTestId writes onto the
 * quiz row and which the question and submit queries match on. Pausing stores elapsed time and a
 * paused-state string on the quiz row, while updateQuizFromPause restores each question's
 * selection and visited flag. Downloaded solutions rewrite option correctness and per-question
 * results through the two solution updates.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.LabelModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.QuizSubmitModel

@Dao
interface QuizDao {

    /**
     * Deletes each quiz whose id is in idList; Room binds one argument per element, and an empty
     * list removes nothing.
     */
    @Query("delete from QuizModel where quizId in (:idList)")
    fun deleteUncommonItems(idList: List<Int>)

    @Query("delete from QuizModel where quizId=:quizId")
    fun deleteQuizById(quizId: Int)

    @Query("update QuizModel set quizState=:state where quizId=:quizId")
    fun changeQuizState(quizId: Int, state: String): Long

    @Query("update QuizModel set quizTestId=:quizTestId where quizId=:quizId")
    fun saveQuizTestId(quizId: Int, quizTestId: Int)

    @Query("update QuizModel set timeElasped=:timeElapsed where quizId=:quizId")
    fun saveQuizTimeElapsed(quizId: Int, timeElapsed: String)

    /**
     * Writes the same timeElasped column as saveQuizTimeElapsed, only with the arguments in the
     * opposite order.
     */
    @Query("update QuizModel set timeElasped = :paperTime where quizId=:quizId")
    fun saveQuizTimeElasped(paperTime: String, quizId: Int)

    @Query("select * from QuestionsModel where quizTestId =:quizTestId and quizId=:quizId")
    fun getQuizQuestions(quizTestId: Int, quizId: Int): List<QuestionsModel>

    /**
     * REPLACE lets a re-downloaded question overwrite the stored row with the same primary key, so
     * any progress columns on that row take the values of the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveQuizQuestionsLocal(questionModel: QuestionsModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveQuizOptionsLocal(quizOptionModel: QuizOptionsModel): Long

    @Query("select * from QuestionsModel where quizId =:quizId and quizSlug =:quizSlug")
    fun getQuizQuestionByQuizId(quizId: Int, quizSlug: String): List<QuestionsModel>

    @Query("select * from QuizOptionsModel where questionId=:quizQuestionId")
    fun fetchQuizQuestionOptions(quizQuestionId: Int): List<QuizOptionsModel>

    /**
     * Matches on questionId alone, so every QuestionsModel row with this id, from any quiz or
     * practice bunch, gets the option id.
     */
    @Query("update QuestionsModel set userSelectedOptionId = :optionId where questionId = :questionId")
    fun updateIntoQuizQuestionTable(optionId: Int, questionId: Int)

    @Query("update QuestionsModel set isVisited=:isVisited where questionId=:quizQuestionId and quizId=:quizId")
    fun markQuizQuestionVisited(isVisited: Boolean, quizQuestionId: Int, quizId: Int)

    @Query("select * from QuestionsModel where questionId = :quesId")
    fun fetchQuizQuestion(quesId: Int): List<QuestionsModel>

    /**
     * Removes every option of one question; the questions themselves are deleted separately by
     * deleteFromQuizQuestionTable.
     */
    @Query("delete from QuizOptionsModel where questionId =:questionId")
    fun deleteFromQuizOptionsTable(questionId: Int)

    @Query("delete from QuestionsModel where quizId =:quizId and quizSlug =:quizSlug")
    fun deleteFromQuizQuestionTable(quizId: Int, quizSlug: String)

    @Query("Select * from QuestionsModel where quizId=:quizId and questionId=:questionId")
    fun fetchFromQuizQuestionByQuizAndQuestionId(
        quizId: Int,
        questionId: Int
    ): List<QuestionsModel>

    @Query("select * from QuestionsModel where quizTestId=:quizTestId and quizId=:quizId")
    fun getQuizSavedQuestions(quizTestId: Int, quizId: Int): List<QuestionsModel>

    @Query("update QuestionsModel set languageSelected =:selectedLanguage where questionId =:questionId and quizId=:quizId")
    fun updateLanguageInQuestion(questionId: Int, selectedLanguage: Int, quizId: Int)

    /**
     * Restores a paused answer and visited flag in one statement; the Int result counts the
     * updated rows, so 0 means the question is not stored for this quiz.
     */
    @Query("update QuestionsModel set userSelectedOptionId=:userSelectedId , isVisited=:isVisited where questionId=:questionId and quizId=:quizId")
    fun updateQuizFromPause(
        questionId: Int,
        userSelectedId: Int,
        isVisited: Boolean,
        quizId: Int
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLabelData(lavelModel: LabelModel)

    @Query("select * from LabelModel")
    fun getLabelData(): List<LabelModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoQuizSubmitTable(quizSubmitModel: QuizSubmitModel)

    @Query("select * from QuizSubmitModel where quizTestId=:quizTestId and quizId=:quizId")
    fun getQuizSubmittedData(quizTestId: Int, quizId: Int): List<QuizSubmitModel>

    @Query(value = "update QuizModel set correctAnswerCount=:correctAnswerCount, totalTimeTaken=:totalTimeTaken where quizId=:quizId and quizTestId=:quizTestId")
    fun updateResultInQuizList(
        correctAnswerCount: Int,
        totalTimeTaken: String,
        quizId: Int,
        quizTestId: Int
    )

    /**
     * Returns null when no submission with this quizTestId is stored; if several exist, Room
     * returns the first row.
     */
    @Query("select * from QuizSubmitModel where quizTestId=:quizTestId ")
    fun checkIfQuizSolutionExists(quizTestId: Int): QuizSubmitModel?

    @Query("select quizTestId from QuizSubmitModel where quizId=:quizId")
    fun getQuizTestId(quizId: Int): Int

    /**
     * Matches on optionsId only, so the correctness flag is set on every stored option with that
     * id.
     */
    @Query("update QuizOptionsModel set isCorrect =:isCorrect where optionsId=:optionId")
    fun updateQuizOptionTableFromSolutions(optionId: Int, isCorrect: Boolean): Int

    /**
     * Writes the solution result for one question of one quiz and also copies the category name,
     * quiz names, favouriteId and quizTestId onto the row; returns the count of rows changed.
     */
    @Query("update QuestionsModel set userSelectedOptionId =:userSelectedId, isAnswered=:isAnswered,isCorrect =:isCorrect,categoryName=:categoryName,quizName=:quizName, quizHindiName=:quizHindiName, favouriteId=:quizfavouriteId,quizTestId=:quizTestId where quizId=:quizId and questionId=:questionId")
    fun updateQuizQuestionTableFromSolution(
        userSelectedId: Int,
        isAnswered: Boolean,
        isCorrect: Boolean,
        quizId: Int,
        questionId: Int,
        categoryName: String,
        quizName: String,
        quizHindiName: String,
        quizfavouriteId: Int,
        quizTestId: Int
    ): Int

    @Query("select quizHindiName from QuizModel where quizId=:quizId")
    fun getQuizHindiNameByQuizId(quizId: Int): String

    @Query("select quizName from QuizModel where quizId=:quizId")
    fun getQuizNameByQuizId(quizId: Int): String

    @Query("update QuizModel set pausedData=:pausedJson where quizId=:quizid")
    fun pauseQuizLocal(pausedJson: String, quizid: Int)
}
