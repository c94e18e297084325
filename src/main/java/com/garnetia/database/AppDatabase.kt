/*
 * Declares the single Room database that holds every locally cached table of the app: mock-test
 * papers, sections, questions and options, quizzes, videos, jobs, bookmarks, packages, purchases
 * and transactions. Room generates the concrete subclass, and callers reach the tables only
 * through the DAO accessors below. MyDB builds one instance, so every DAO taken from it reads and
 * writes the same database file.
 */
package com.garnetia.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.garnetia.database.DAO.BookmarkDao
import com.garnetia.database.DAO.MockTestDao
import com.garnetia.database.DAO.PackagesDao
import com.garnetia.database.DAO.PracticeDao
import com.garnetia.database.DAO.PurchasesDao
import com.garnetia.database.DAO.QuizDao
import com.garnetia.database.DAO.SavedQuestionDao
import com.garnetia.database.DAO.TransactionsDao
import com.garnetia.models.ActivePaymentGatewayModel
import com.garnetia.models.BookmarkModel
import com.garnetia.models.BookmarkTypeModel
import com.garnetia.models.BunchesModel
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.FacultyModel
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.JobsModel
import com.garnetia.models.LabelModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.PackagePurchasesTable
import com.garnetia.models.PackagesModel
import com.garnetia.models.PapersModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.QuizSubmitModel
import com.garnetia.models.ReportedQuestionsModel
import com.garnetia.models.SavedQuestionModel
import com.garnetia.models.SavedQuestionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.models.TopicsModel
import com.garnetia.models.TransactionHistoryModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import com.garnetia.models.VideoSubCatModel
import com.garnetia.utils.VideoSubCatConverter

/**
 * Each class listed here becomes one table, and Room checks every DAO query against these tables
 * at build time, so a query naming a table not in this list fails to compile. The version must
 * rise whenever an entity's columns change. Because MyDB sets a destructive fallback, a rise
 * without a migration wipes all tables and their data on first open.
 */
@Database(entities = [PackagesModel::class, PapersModel::class, SectionModel::class, MockQuestionsModel::class, OptionsModel::class, QuestionReportModel::class, JobsModel::class, VideoModel::class, BookmarkModel::class, BookmarkTypeModel::class, TransactionHistoryModel::class, CategoryVideoModel::class, VideoCategoriesModel::class, QuizModel::class, QuestionsModel::class, QuizOptionsModel::class, QuizSubmitModel::class, SavedQuestionsModel::class, TopicsModel::class, BunchesModel::class, FacultyModel::class, ActivePaymentGatewayModel::class, PackagePurchasesTable::class, ReportedQuestionsModel::class, SavedQuestionModel::class, VideoSubCatModel::class, LabelModel::class, SelectedOptionsModel::class, FillInTheBlackOptionsModel::class], version = 8)
@TypeConverters(VideoSubCatConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room implements each accessor, and every DAO it returns runs its queries against this
     * database instance.
     */
    abstract fun packagesDao(): PackagesDao
    abstract fun mockTestDao(): MockTestDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun purchaseDao(): PurchasesDao
    abstract fun transactionDao(): TransactionsDao
    abstract fun quizDao(): QuizDao
    abstract fun practiceDao(): PracticeDao
    abstract fun savedQuestionDao(): SavedQuestionDao


}
