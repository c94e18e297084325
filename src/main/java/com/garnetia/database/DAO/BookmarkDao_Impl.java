/*
 * Stores and reads six kinds of records (jobs, videos, quizzes, faculty, bookmark types and video
 * categories) in SQLite through Room, and implements each BookmarkDao operation on them. The
 * constructor builds one insertion adapter per table and one reusable statement per fixed update
 * or delete, so later methods only bind arguments and run them against the shared RoomDatabase.
 * Writes follow one order: acquire a statement, begin a transaction, bind, execute, mark success,
 * then end the transaction and release the statement in a finally block. Reads take a pooled
 * RoomSQLiteQuery, look up column indexes by name once, build one model per cursor row, then close
 * the cursor and release the query. The VideoSubCatConverter field is the only other state; it
 * turns a category's sub-category list into one text column and back.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.BookmarkTypeModel;
import com.garnetia.models.FacultyModel;
import com.garnetia.models.JobsModel;
import com.garnetia.models.QuizModel;
import com.garnetia.models.VideoCategoriesModel;
import com.garnetia.models.VideoModel;
import com.garnetia.utils.VideoSubCatConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every method runs its SQL directly on the calling thread through __db, and each returns only
 * once the transaction has ended or the cursor has been closed. No result is cached between calls,
 * so each read reflects the table as it is at that moment.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
    /**
     * The single database handle shared by every adapter, statement and query in this class. Its
     * beginTransaction, setTransactionSuccessful and endTransaction calls wrap each write, so a
     * write that throws partway is rolled back rather than left half applied.
     */
    public final RoomDatabase __db;
    /**
     * Each insertion adapter pairs one INSERT OR REPLACE text with the code that copies a model's
     * getters into its placeholders. The insert methods call it inside their own transaction, and
     * a single adapter serves both single-row and list inserts.
     */
    public final EntityInsertionAdapter
        __insertionAdapterOfBookmarkTypeModel;
    public final EntityInsertionAdapter
        __insertionAdapterOfFacultyModel;
    public final EntityInsertionAdapter
        __insertionAdapterOfJobsModel;
    public final EntityInsertionAdapter
        __insertionAdapterOfQuizModel;
    public final EntityInsertionAdapter
        __insertionAdapterOfVideoCategoriesModel;
    public final EntityInsertionAdapter
        __insertionAdapterOfVideoModel;
    /**
     * Each shared statement holds one compiled SQL text. acquire hands out the cached compiled
     * statement, and release gives it back; until it is released, later acquire calls get a newly
     * compiled copy instead, which is why every caller releases in finally.
     */
    public final SharedSQLiteStatement
        __preparedStmtOfChangeBookmarkStatusJobs;
    public final SharedSQLiteStatement
        __preparedStmtOfChangeBookmarkStatusQuiz;
    public final SharedSQLiteStatement
        __preparedStmtOfChangeBookmarkStatusVideos;
    public final SharedSQLiteStatement
        __preparedStmtOfChangeQuizBookmarkStatus;
    public final SharedSQLiteStatement
        __preparedStmtOfJobUpdateStatement;
    public final SharedSQLiteStatement
        __preparedStmtOfMakeVideoCategoryDefault;
    public final SharedSQLiteStatement
        __preparedStmtOfRemoveAllJobs;
    public final SharedSQLiteStatement
        __preparedStmtOfRemoveDefaultVideoCategory;
    public final SharedSQLiteStatement
        __preparedStmtOfRemoveFromBookmarkTypeTable;
    public final SharedSQLiteStatement
        __preparedStmtOfRemoveFromJobsTable;
    public final SharedSQLiteStatement
        __preparedStmtOfUpdateVideoViews;
    /**
     * Converts a VideoCategoriesModel's sub-category list into the string stored in subCatList
     * (fromVideoSubCat) and back again (toDeveloperList). The same instance is used by the
     * category insert adapter and by both category readers, so the two directions must stay each
     * other's inverse.
     */
    public final VideoSubCatConverter __subCatConverter = new VideoSubCatConverter();

    /**
     * Builds every adapter and shared statement against the given database and executes nothing.
     * Each SQL text is compiled only when its adapter or statement is first used, so a typo in a
     * query here shows up on the first call that needs it, not at construction.
     */
    public BookmarkDao_Impl(RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        // Job rows: bind positions 1 to 13 follow the column list in createQuery exactly. Adding
        // or moving a column means changing that list, this bind sequence and the constructor
        // calls in both job readers together.
        __insertionAdapterOfJobsModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                JobsModel jobsModel = (JobsModel) obj;
                // Integer ids are widened to long because SQLite statements take integers only as
                // 64-bit bindings; an int id of 42 is stored as 42 unchanged.
                supportSQLiteStatement.bindLong(1, (long) jobsModel.getJobId());
                supportSQLiteStatement.bindLong(2, (long) jobsModel.getBookmarkId());
                // Each nullable string goes in as SQL NULL when absent, because bindString does
                // not accept a null value. The readers' getString then hands the null back
                // unchanged.
                if (jobsModel.getJobName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, jobsModel.getJobName());
                }
                if (jobsModel.getJobNameHindi() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, jobsModel.getJobNameHindi());
                }
                if (jobsModel.getJobUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, jobsModel.getJobUrl());
                }
                if (jobsModel.getJobDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, jobsModel.getJobDescription());
                }
                if (jobsModel.getJobHindiDescription() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, jobsModel.getJobHindiDescription());
                }
                if (jobsModel.getJobDate() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, jobsModel.getJobDate());
                }
                if (jobsModel.getJobImage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, jobsModel.getJobImage());
                }
                // Booleans are stored as 1 or 0. The job readers convert them back with != 0, so
                // any nonzero value written by other code also reads as true.
                supportSQLiteStatement.bindLong(10, jobsModel.getJobStatus() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, jobsModel.isBookmarked() ? 1L : 0L);
                supportSQLiteStatement.bindLong(12, (long) jobsModel.getPage());
                // date is bound as the full long with no narrowing, and fetchAllJobs sorts on this
                // column with the largest value first.
                supportSQLiteStatement.bindLong(13, jobsModel.getDate());
            }

            @Override
            public final String createQuery() {
                // On a conflict with an existing row over a unique key, INSERT OR REPLACE deletes
                // that row and writes this one with every listed column. isBookmarked and
                // bookmarkId are overwritten with whatever the model currently holds.
                return "INSERT OR REPLACE INTO `JobsModel`(`jobId`,`bookmarkId`,`JobName`,`jobNameHindi`,`jobUrl`,`jobDescription`,`jobHindiDescription`,`jobDate`,`jobImage`,`jobStatus`,`isBookmarked`,`page`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Video rows: 21 placeholders. The list begins with videoViews, videoCategorySLug and
        // pageNumber, while the readers pass videoId first to the constructor and set those three
        // afterwards, so positions here and indexes there do not line up one to one.
        __insertionAdapterOfVideoModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                VideoModel videoModel = (VideoModel) obj;
                // videoViews is also rewritten on its own by updateVideoViews. Re-inserting a
                // model therefore replaces any count stored that way with the model's value.
                supportSQLiteStatement.bindLong(1, (long) videoModel.getVideoViews());
                // The column name keeps the capitalisation videoCategorySLug, exactly as the
                // readers look it up.
                if (videoModel.getVideoCategorySLug() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, videoModel.getVideoCategorySLug());
                }
                supportSQLiteStatement.bindLong(3, (long) videoModel.getPageNumber());
                supportSQLiteStatement.bindLong(4, (long) videoModel.getVideoId());
                supportSQLiteStatement.bindLong(5, (long) videoModel.getBookmarkId());
                supportSQLiteStatement.bindLong(6, (long) videoModel.getBookmarkTypeId());
                supportSQLiteStatement.bindLong(7, (long) videoModel.getVideoCategoryId());
                supportSQLiteStatement.bindLong(8, (long) videoModel.getFacultyId());
                if (videoModel.getVideoName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, videoModel.getVideoName());
                }
                if (videoModel.getVideoNameHindi() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, videoModel.getVideoNameHindi());
                }
                if (videoModel.getYoutubeUrl() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, videoModel.getYoutubeUrl());
                }
                if (videoModel.getVimeoUrl() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, videoModel.getVimeoUrl());
                }
                // isLive is the flag getLiveVideos filters on; true is stored as 1.
                supportSQLiteStatement.bindLong(13, videoModel.isLive() ? 1L : 0L);
                if (videoModel.getVideoDescription() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, videoModel.getVideoDescription());
                }
                if (videoModel.getVideoDescriptionHindi() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, videoModel.getVideoDescriptionHindi());
                }
                if (videoModel.getThumbnail() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, videoModel.getThumbnail());
                }
                if (videoModel.getDuration() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, videoModel.getDuration());
                }
                if (videoModel.getTimeAgo() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, videoModel.getTimeAgo());
                }
                // isBookmarked and isCurrentAffairs go in at 19 and 20 as 1 or 0. The bookmark,
                // current-affairs and live readers select on these stored integers.
                supportSQLiteStatement.bindLong(19, videoModel.isBookmarked() ? 1L : 0L);
                supportSQLiteStatement.bindLong(20, videoModel.isCurrentAffairs() ? 1L : 0L);
                // facultyObject is kept as one string column. Separate faculty rows live in
                // FacultyModel and are looked up by videoId in getFacultyModel.
                if (videoModel.getFacultyObject() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, videoModel.getFacultyObject());
                }
            }

            @Override
            public final String createQuery() {
                // The column names are written exactly as the video readers pass them to
                // getColumnIndexOrThrow, including VideoNameHindi with a capital V.
                return "INSERT OR REPLACE INTO `VideoModel`(`videoViews`,`videoCategorySLug`,`pageNumber`,`videoId`,`bookmarkId`,`bookmarkTypeId`,`videoCategoryId`,`facultyId`,`videoName`,`VideoNameHindi`,`youtubeUrl`,`vimeoUrl`,`isLive`,`videoDescription`,`videoDescriptionHindi`,`thumbnail`,`duration`,`timeAgo`,`isBookmarked`,`isCurrentAffairs`,`facultyObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Quiz rows: pausedData, correctAnswerCount and totalTimeTaken lead the list. They are the
        // same three fields the quiz readers restore through setters after construction.
        __insertionAdapterOfQuizModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                QuizModel quizModel = (QuizModel) obj;
                // pausedData may be null, for example on a quiz with nothing stored yet; it is
                // then written as SQL NULL.
                if (quizModel.getPausedData() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, quizModel.getPausedData());
                }
                // correctAnswerCount is an int widened to long; a count of 7 is stored as 7.
                supportSQLiteStatement.bindLong(2, (long) quizModel.getCorrectAnswerCount());
                if (quizModel.getTotalTimeTaken() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, quizModel.getTotalTimeTaken());
                }
                supportSQLiteStatement.bindLong(4, (long) quizModel.getQuizId());
                supportSQLiteStatement.bindLong(5, (long) quizModel.getBookmarkId());
                supportSQLiteStatement.bindLong(6, (long) quizModel.getBookmarkTypeId());
                supportSQLiteStatement.bindLong(7, (long) quizModel.getQuizCategoryId());
                if (quizModel.getQuizCategoryName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, quizModel.getQuizCategoryName());
                }
                if (quizModel.getQuizName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, quizModel.getQuizName());
                }
                if (quizModel.getQuizHindiName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, quizModel.getQuizHindiName());
                }
                if (quizModel.getQuizSlug() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, quizModel.getQuizSlug());
                }
                if (quizModel.getQuizTime() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, quizModel.getQuizTime());
                }
                if (quizModel.getQuizDescription() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, quizModel.getQuizDescription());
                }
                if (quizModel.getQuizHindiDescription() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, quizModel.getQuizHindiDescription());
                }
                supportSQLiteStatement.bindLong(15, (long) quizModel.getQuestionCount());
                supportSQLiteStatement.bindLong(16, quizModel.isBookmarked() ? 1L : 0L);
                supportSQLiteStatement.bindLong(17, quizModel.isCurrentAffairs() ? 1L : 0L);
                // quizState is the text that fetchNotStartedQuizzes and fetchPausedQuizzes compare
                // with the caller's string. A null state stored here is never matched by those
                // equality queries.
                if (quizModel.getQuizState() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, quizModel.getQuizState());
                }
                // quizTestId and labelId, at 19 and 21, are stored as integers.
                // fetchQuizzesByLabel compares labelId against a string argument.
                supportSQLiteStatement.bindLong(19, (long) quizModel.getQuizTestId());
                if (quizModel.getTimeElasped() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, quizModel.getTimeElasped());
                }
                supportSQLiteStatement.bindLong(21, (long) quizModel.getLabelId());
            }

            @Override
            public final String createQuery() {
                // A conflicting quiz is replaced in full, so its stored pausedData,
                // correctAnswerCount and totalTimeTaken become whatever this model holds at the
                // time of the insert.
                return "INSERT OR REPLACE INTO `QuizModel`(`pausedData`,`correctAnswerCount`,`totalTimeTaken`,`quizId`,`bookmarkId`,`bookmarkTypeId`,`quizCategoryId`,`quizCategoryName`,`quizName`,`quizHindiName`,`quizSlug`,`quizTime`,`quizDescription`,`quizHindiDescription`,`questionCount`,`isBookmarked`,`isCurrentAffairs`,`quizState`,`quizTestId`,`timeElasped`,`labelId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Faculty rows: nine columns. The videoId bound at position 2 is the value getFacultyModel
        // later searches by.
        __insertionAdapterOfFacultyModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                FacultyModel facultyModel = (FacultyModel) obj;
                // facultyId and videoId are bound directly with bindLong, with no null branch.
                supportSQLiteStatement.bindLong(1, facultyModel.getFacultyId());
                supportSQLiteStatement.bindLong(2, facultyModel.getVideoId());
                if (facultyModel.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, facultyModel.getFirstName());
                }
                if (facultyModel.getLastName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, facultyModel.getLastName());
                }
                // Optional text fields such as email each take their own null branch, so a missing
                // value is stored as NULL rather than as an empty string.
                if (facultyModel.getEmail() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, facultyModel.getEmail());
                }
                if (facultyModel.getDesignation() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, facultyModel.getDesignation());
                }
                if (facultyModel.getTotalExperiance() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, facultyModel.getTotalExperiance());
                }
                if (facultyModel.getImage() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, facultyModel.getImage());
                }
                if (facultyModel.getAbout() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, facultyModel.getAbout());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FacultyModel`(`facultyId`,`videoId`,`firstName`,`lastName`,`email`,`designation`,`totalExperiance`,`image`,`about`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };

        // Bookmark type rows: an integer id and three optional strings. fetchAllBookmarkTypes
        // reads back the same four columns in the same order.
        __insertionAdapterOfBookmarkTypeModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                BookmarkTypeModel bookmarkTypeModel = (BookmarkTypeModel) obj;
                // bookmarkTypeId is also the key that removeFromBookmarkTypeTable deletes by.
                supportSQLiteStatement.bindLong(1, bookmarkTypeModel.getBookmarkTypeId());
                if (bookmarkTypeModel.getBookmarkTypeName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, bookmarkTypeModel.getBookmarkTypeName());
                }
                if (bookmarkTypeModel.getBookmarkTypeSlug() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, bookmarkTypeModel.getBookmarkTypeSlug());
                }
                if (bookmarkTypeModel.getBookmarkTypeHindiName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, bookmarkTypeModel.getBookmarkTypeHindiName());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BookmarkTypeModel`(`bookmarkTypeId`,`bookmarkTypeName`,`bookmarkTypeSlug`,`bookmarkTypeHindiName`) VALUES (?,?,?,?)";
            }
        };
        // Video category rows: two separate boolean columns, isDefault and isFromApi, plus the
        // converted sub-category list. The update statements below write only isFromApi.
        this.__insertionAdapterOfVideoCategoriesModel = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                VideoCategoriesModel videoCategoriesModel = (VideoCategoriesModel) obj;
                supportSQLiteStatement.bindLong(1, videoCategoriesModel.getCategoryId());
                if (videoCategoriesModel.getVideocategoryName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, videoCategoriesModel.getVideocategoryName());
                }
                // isDefault is written only by this insert. Nothing else in this class updates it
                // afterwards.
                supportSQLiteStatement.bindLong(3, videoCategoriesModel.isDefault() ? 1L : 0L);
                if (videoCategoriesModel.getVideoCategorySlug() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, videoCategoriesModel.getVideoCategorySlug());
                }
                // isFromApi at position 5 is the flag that makeVideoCategoryDefault,
                // removeDefaultVideoCategory and fetchSelectedVideoCategory all work on.
                supportSQLiteStatement.bindLong(5, videoCategoriesModel.isFromApi() ? 1L : 0L);
                // The sub-category list is stored as a single converted string column
                String fromVideoSubCat = __subCatConverter.fromVideoSubCat(videoCategoriesModel.getSubCatList());
                // A null conversion result is written as SQL NULL. The readers pass the stored
                // value, null or not, straight to toDeveloperList.
                if (fromVideoSubCat == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fromVideoSubCat);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VideoCategoriesModel`(`categoryId`,`videocategoryName`,`isDefault`,`videoCategorySlug`,`isFromApi`,`subCatList`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Deletes by jobId. A jobId with no matching row changes nothing and raises no error.
        this.__preparedStmtOfRemoveFromJobsTable = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from JobsModel where jobId=?";
            }
        };
        // Has no WHERE clause and no placeholders, so a single run empties JobsModel completely.
        this.__preparedStmtOfRemoveAllJobs = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from JobsModel";
            }
        };
        // Three placeholders in the order isBookmarked, bookmarkId, jobId.
        // changeBookmarkStatusJobs binds its arguments in that order, not in its own parameter
        // order.
        this.__preparedStmtOfChangeBookmarkStatusJobs = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update JobsModel set isBookmarked =?,bookmarkId =? where jobId =?";
            }
        };
        // Deletes a bookmark type by its id. Rows in other tables that hold that bookmarkTypeId
        // are left as they are.
        this.__preparedStmtOfRemoveFromBookmarkTypeTable = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from BookmarkTypeModel where bookmarkTypeId=?";
            }
        };
        // Same shape as the job version: flag, then bookmark id, then the videoId to match.
        this.__preparedStmtOfChangeBookmarkStatusVideos = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update VideoModel set isBookmarked =?,bookmarkId =? where videoId =?";
            }
        };
        // Same shape again for quizzes: flag, then bookmark id, then the quizId to match.
        this.__preparedStmtOfChangeBookmarkStatusQuiz = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update QuizModel set isBookmarked =?,bookmarkId =? where quizId =?";
            }
        };
        // Changes only videoViews, so every other column of the video keeps its stored value.
        this.__preparedStmtOfUpdateVideoViews = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update VideoModel set videoViews=? where videoId =?";
            }
        };
        // Sets bookmarkId to the constant 0 every time. Only the isBookmarked flag comes from the
        // caller.
        this.__preparedStmtOfChangeQuizBookmarkStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update QuizModel set bookmarkId=0, isBookmarked=? where quizId=?";
            }
        };
        // Writes the isFromApi column, not isDefault, for one categoryId.
        this.__preparedStmtOfMakeVideoCategoryDefault = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update VideoCategoriesModel set isFromApi =? where categoryId=?";
            }
        };
        // Has no WHERE clause, so the bound value is written to isFromApi on every category row.
        this.__preparedStmtOfRemoveDefaultVideoCategory = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update VideoCategoriesModel set isFromApi =?";
            }
        };
        // Updates five job columns: bookmarkId, JobName, jobDate, jobUrl and jobDescription. The
        // Hindi fields, jobImage, jobStatus, isBookmarked, page and date are left unchanged.
        this.__preparedStmtOfJobUpdateStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "update JobsModel set bookmarkId =?,JobName=?,jobDate=?,jobUrl =?,jobDescription=? where jobId=?";
            }
        };
    }

    /**
     * Inserts or replaces one job inside its own transaction. If binding or execution throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
     * exception reaches the caller.
     */
    @Override
    public void insertIntoJobsTable(JobsModel jobsModel) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfJobsModel.insert(jobsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Single faculty insert or replace, using the same transaction pattern as the job insert.
     */
    @Override
    public void insertIntoFacultyModel(FacultyModel facultyModel) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFacultyModel.insert(facultyModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Single bookmark type insert. An existing row with the same key is replaced rather than
     * rejected.
     */
    @Override
    public void insertIntoBookmarkTypeTable(BookmarkTypeModel bookmarkTypeModel) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookmarkTypeModel.insert(bookmarkTypeModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Single quiz insert or replace. For many quizzes, insertAllIntoQuizTable writes them under
     * one transaction instead.
     */
    @Override
    public void insertIntoQuizTable(QuizModel quizModel) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuizModel.insert(quizModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the row id SQLite reports for the written row, which is -1 if the statement did not
     * add a row. The return inside try still runs finally, so the transaction has ended before the
     * value reaches the caller.
     */
    @Override
    public long insertIntoVideoTable(VideoModel videoModel) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfVideoModel.insertAndReturnId(videoModel);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * All quizzes go in under one transaction, so a failure on any element rolls back the ones
     * written before it. An empty list writes nothing and still commits.
     */
    @Override
    public void insertAllIntoQuizTable(List<QuizModel> list) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuizModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released after endTransaction, so it is
     * never handed back while it is still in use. The parameter i is the jobId to delete.
     */
    @Override
    public void removefromJobsTable(int i) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveFromJobsTable.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveFromJobsTable.release(acquire);
        }
    }

    /**
     * Deletes the bookmark type whose id is i, using the same acquire, transaction and release
     * order as the other deletes.
     */
    @Override
    public void removeFromBookmarkTypeTable(int i) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveFromBookmarkTypeTable.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveFromBookmarkTypeTable.release(acquire);
        }
    }

    /**
     * Parameters map as i to jobId, z to isBookmarked and i2 to bookmarkId. For example,
     * changeBookmarkStatusJobs(42, true, 7) sets isBookmarked=1 and bookmarkId=7 on job 42, and an
     * unknown jobId changes nothing.
     */
    @Override
    public void changeBookmarkStatusJobs(int i, boolean z, int i2) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfChangeBookmarkStatusJobs.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.bindLong(2, i2);
            acquire.bindLong(3, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfChangeBookmarkStatusJobs.release(acquire);
        }
    }

    /**
     * Same mapping for videos: changeBookmarkStatusVideos(15, false, 0) writes isBookmarked=0 and
     * bookmarkId=0 to the video whose videoId is 15.
     */
    @Override
    public void changeBookmarkStatusVideos(int i, boolean z, int i2) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfChangeBookmarkStatusVideos.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.bindLong(2, i2);
            acquire.bindLong(3, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfChangeBookmarkStatusVideos.release(acquire);
        }
    }

    /**
     * Same mapping for quizzes. Unlike changeQuizBookmarkStatus, this one lets the caller choose
     * the bookmarkId.
     */
    @Override
    public void changeBookmarkStatusQuiz(int i, boolean z, int i2) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfChangeBookmarkStatusQuiz.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.bindLong(2, i2);
            acquire.bindLong(3, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfChangeBookmarkStatusQuiz.release(acquire);
        }
    }

    /**
     * i is the videoId and i2 the new view count, bound in the reverse order to match the SQL. The
     * method returns the number of rows changed; for example, updateVideoViews(15, 300) returns 1
     * if video 15 exists and 0 otherwise.
     */
    @Override
    public int updateVideoViews(int i, int i2) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateVideoViews.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, i2);
            acquire.bindLong(2, i);
            // executeUpdateDelete reports the number of rows the UPDATE touched. That count is
            // kept and returned only after the commit is marked.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateVideoViews.release(acquire);
        }
    }

    /**
     * Clears every job row in one statement. Bookmarked jobs are removed too, because there is no
     * filter on isBookmarked.
     */
    @Override
    public void removeAllJobs() {
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveAllJobs.acquire();
        this.__db.beginTransaction();
        try {
            // No arguments are bound, since the DELETE text has no placeholders.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAllJobs.release(acquire);
        }
    }

    /**
     * Only the flag and the quizId come from the caller. For example, changeQuizBookmarkStatus(9,
     * false) leaves quiz 9 with isBookmarked=0 and bookmarkId=0.
     */
    @Override
    public void changeQuizBookmarkStatus(int i, boolean z) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfChangeQuizBookmarkStatus.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.bindLong(2, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfChangeQuizBookmarkStatus.release(acquire);
        }
    }

    /**
     * Converts and stores one category, including its sub-category list, in a single transaction.
     * A conflicting row is replaced in full, isFromApi included.
     */
    @Override
    public void insertIntoVideoCategory(VideoCategoriesModel videoCategoriesModel) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVideoCategoriesModel.insert(videoCategoriesModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * i is the categoryId and z the value written into isFromApi for it; the isDefault column is
     * not touched.
     */
    @Override
    public void makeVideoCategoryDefault(int i, boolean z) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfMakeVideoCategoryDefault.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.bindLong(2, i);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfMakeVideoCategoryDefault.release(acquire);
        }
    }

    /**
     * Writes z into isFromApi on every row. Calling it with false and then
     * makeVideoCategoryDefault(id, true) leaves only rows with that categoryId flagged, which is
     * what fetchSelectedVideoCategory(true) then returns.
     */
    @Override
    public void removeDefaultVideoCategory(boolean z) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveDefaultVideoCategory.acquire();
        this.__db.beginTransaction();
        try {
            acquire.bindLong(1, z ? 1L : 0L);
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveDefaultVideoCategory.release(acquire);
        }
    }

    /**
     * Returns every bookmark type in the order SQLite yields them, since the query has no ORDER
     * BY. An empty table gives an empty list, not null.
     */
    @Override
    public List<BookmarkTypeModel> fetchAllBookmarkTypes() {
        // The second argument is the number of placeholders; this query has none, so nothing is
        // bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from BookmarkTypeModel", 0);
        Cursor query = this.__db.query(acquire);
        try {
            // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, so renaming a column without
            // changing these lookups fails on the first read.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bookmarkTypeName");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("bookmarkTypeSlug");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("bookmarkTypeHindiName");
            // The list is sized from the cursor's row count, so it holds every row without
            // growing.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new BookmarkTypeModel(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to the pool. After release the
            // RoomSQLiteQuery may be reused by another call and must not be touched.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns all jobs, newest date first; for example, jobs with date 200 and 100 come back in
     * that order. Rows with equal dates have no fixed relative order.
     */
    @Override
    public List<JobsModel> fetchAllJobs() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from JobsModel order by date desc", 0);
        Cursor query = this.__db.query(acquire);
        try {
            // The thirteen lookups cover the same columns the job adapter writes. Each index is
            // passed to the constructor in that same order.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("jobId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("JobName");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("jobNameHindi");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("jobUrl");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("jobDescription");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("jobHindiDescription");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("jobDate");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("jobImage");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("jobStatus");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("page");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("date");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // jobStatus and isBookmarked are read as int and turned into booleans with != 0;
                // date is read with getLong so the full 64-bit value comes back.
                arrayList.add(new JobsModel(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13)));
            }
            return arrayList;
        } finally {
            // Cleanup sits in finally, so a failed index lookup or constructor still closes the
            // cursor and releases the query.
            query.close();
            acquire.release();
        }
    }

    /**
     * z selects bookmarked (true) or non-bookmarked (false) jobs. There is no ORDER BY, so unlike
     * fetchAllJobs the result is not sorted by date.
     */
    @Override
    public List<JobsModel> fetchBookmarkedJobs(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from JobsModel where isBookmarked =?", 1);
        // The boolean is bound as 1 or 0, matching how the adapter stores isBookmarked.
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("jobId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("JobName");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("jobNameHindi");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("jobUrl");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("jobDescription");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("jobHindiDescription");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("jobDate");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("jobImage");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("jobStatus");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("page");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("date");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each row is built the same way as in fetchAllJobs, so both readers return equal
                // models for the same stored job.
                arrayList.add(new JobsModel(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * i filters on bookmarkTypeId and z on isBookmarked. For example, fetchBookmarkedQuiz(3, true)
     * returns the bookmarked quizzes filed under bookmark type 3.
     */
    @Override
    public List<QuizModel> fetchBookmarkedQuiz(int i, boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where bookmarkTypeId = ? and isBookmarked =?", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            // The first three indexes point at pausedData, correctAnswerCount and totalTimeTaken,
            // which the constructor call below does not take.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor receives the fields from quizId onward, starting at index 4.
                // Every quiz reader repeats this sequence, so changing the QuizModel constructor
                // means editing each of them.
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                // The three leading columns are restored through setters after construction;
                // skipping these would leave them at whatever the constructor sets by default.
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns bookmarked or non-bookmarked videos according to z, in unspecified order.
     */
    @Override
    public List<VideoModel> fetchBookmarkedVideos(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where isBookmarked =?", 1);
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            // The lookup order matches the video adapter's column list. Indexes 1 to 3 are used
            // through setters, and the rest go to the constructor.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes videoId first (index 4) through facultyObject (index 21).
                // isLive, isBookmarked and isCurrentAffairs are converted from stored integers
                // with != 0.
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // videoViews, videoCategorySLug and pageNumber are not constructor arguments, so
                // the setters fill them; without them those fields would not reflect the stored
                // row.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * z selects current-affairs quizzes or the rest, sorted by quizId with the highest first; for
     * example, ids 5, 12 and 8 come back as 12, 8, 5.
     */
    @Override
    public List<QuizModel> fetchCurrentAffairsQuizzes(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where isCurrentAffairs =? order by quizId desc", 1);
        // Only one placeholder is bound, and the ordering is fixed in the SQL text.
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                // As in the other quiz readers, the three fields outside the constructor are set
                // from the cursor before the model is added to the list.
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Current-affairs or other videos according to z, sorted by videoId with the highest first.
     */
    @Override
    public List<VideoModel> fetchCurrentAffairsVideos(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where isCurrentAffairs =? order by videoId desc", 1);
        // Binding true gives 1, which matches the value the video adapter writes for
        // isCurrentAffairs.
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // The setters fill the three fields the constructor does not take.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Filters on the current-affairs flag, an exact quizState string and a quizCategoryId, highest
     * quizId first. A null str binds NULL, and quizState = NULL is never true in SQL, so that call
     * returns an empty list.
     */
    @Override
    public List<QuizModel> fetchNotStartedQuizzes(boolean z, String str, int i) {
        // The SQL text is the same as in fetchPausedQuizzes. Which quizzes come back depends only
        // on the state string the caller passes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where isCurrentAffairs =? and quizState=? and quizCategoryId=? order by quizId desc", 3);
        acquire.bindLong(1, z ? 1L : 0L);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        // i is bound last because quizCategoryId is the third placeholder in the text.
        acquire.bindLong(3, i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Quiz rows are built with the same constructor plus setter sequence used
                // throughout this class.
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the same filter and ordering as fetchNotStartedQuizzes. The caller chooses the paused
     * state by passing its string in str.
     */
    @Override
    public List<QuizModel> fetchPausedQuizzes(boolean z, String str, int i) {
        // Three placeholders: the current-affairs flag, quizState and quizCategoryId, in that
        // order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where isCurrentAffairs =? and quizState=? and quizCategoryId=? order by quizId desc", 3);
        acquire.bindLong(1, z ? 1L : 0L);
        // A null state matches no rows, for the same reason as in fetchNotStartedQuizzes.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        acquire.bindLong(3, i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each matching quiz gets its stored pausedData back through the setter below,
                // which is the field the paused listing relies on.
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * z filters on isCurrentAffairs and str on labelId, highest quizId first. The label arrives as
     * a string and is bound as text; a null label binds NULL and matches no row.
     */
    @Override
    public List<QuizModel> fetchQuizzesByLabel(boolean z, String str) {
        // labelId is written by the quiz adapter with bindLong, while here the comparison value is
        // bound with bindString.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where isCurrentAffairs=? and labelId=? order by quizId desc", 2);
        acquire.bindLong(1, z ? 1L : 0L);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Rows are mapped with the same column-to-constructor order as every other quiz
                // reader.
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * i filters on quizCategoryId and z on isCurrentAffairs, highest quizId first. Compared with
     * fetchNotStartedQuizzes it has no quizState condition, so quizzes in every state are
     * returned.
     */
    @Override
    public List<QuizModel> fetchQuizzesByCategory(int i, boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from QuizModel where quizCategoryId=? and isCurrentAffairs=? order by quizId desc", 2);
        // The bind order follows the placeholder order, category first and flag second, which is
        // also the parameter order here.
        acquire.bindLong(1, i);
        acquire.bindLong(2, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("pausedData");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("correctAnswerCount");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("totalTimeTaken");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("quizId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("quizCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("quizCategoryName");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("quizName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("quizHindiName");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("quizSlug");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("quizTime");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("quizDescription");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("quizHindiDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("questionCount");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("quizState");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("quizTestId");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("timeElasped");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Rows are built through the constructor, and the same three setters follow it.
                QuizModel quizModel = new QuizModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0, query.getInt(columnIndexOrThrow17) != 0, query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getInt(columnIndexOrThrow21));
                quizModel.setPausedData(query.getString(columnIndexOrThrow));
                quizModel.setCorrectAnswerCount(query.getInt(columnIndexOrThrow2));
                quizModel.setTotalTimeTaken(query.getString(columnIndexOrThrow3));
                arrayList.add(quizModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns every video category, highest categoryId first. Each row's subCatList text goes
     * through toDeveloperList to rebuild the list.
     */
    @Override
    public List<VideoCategoriesModel> fetchAllVideocategoies() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoCategoriesModel order by categoryId desc", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("categoryId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videocategoryName");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("isDefault");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoCategorySlug");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("isFromApi");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("subCatList");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // isDefault and isFromApi are separate stored integers, each converted with != 0.
                // The converter is called once per row, including rows whose subCatList is NULL.
                arrayList.add(new VideoCategoriesModel(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, this.__subCatConverter.toDeveloperList(query.getString(columnIndexOrThrow6))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the categories whose isFromApi equals z, in unspecified order. This is the column
     * that makeVideoCategoryDefault and removeDefaultVideoCategory set.
     */
    @Override
    public List<VideoCategoriesModel> fetchSelectedVideoCategory(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoCategoriesModel where isFromApi =?", 1);
        // true binds 1, matching how the adapter and the update statements store the flag.
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("categoryId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videocategoryName");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("isDefault");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoCategorySlug");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("isFromApi");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("subCatList");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Rows are mapped exactly as in fetchAllVideocategoies, sub-category conversion
                // included.
                arrayList.add(new VideoCategoriesModel(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, this.__subCatConverter.toDeveloperList(query.getString(columnIndexOrThrow6))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the videos in category i, highest videoId first. fetchcategoryVideos runs the same
     * filter and ordering.
     */
    @Override
    public List<VideoModel> fetchVideosByCategoryId(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where videoCategoryId=? order by videoId desc", 1);
        // A category with no videos gives an empty list, never null.
        acquire.bindLong(1, i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // The setters fill the three fields outside the constructor, as in every video
                // reader.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes the categories whose ids are in the list. The SQL is built per call with one
     * placeholder per element; for example, [3, 8, 11] produces in (?,?,?) bound to 3, 8 and 11.
     */
    @Override
    public void deleteUncommonVideoCategory(List<Integer> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("delete from VideoCategoriesModel where categoryId in (");
        // An empty list yields in (), which SQLite accepts and which matches no row. A list longer
        // than SQLite's host-parameter limit makes compileStatement throw before any transaction
        // starts.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // This statement is compiled on each call rather than shared, because its placeholder
        // count changes with the list size.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        Iterator<Integer> it = list.iterator();
        // SQLite placeholders are numbered from 1, so the counter starts there and goes up once
        // per element whether or not the element is null.
        int i = 1;
        while (it.hasNext()) {
            Integer next = it.next();
            // A null element binds NULL; categoryId IN (NULL) never matches, so that entry deletes
            // nothing.
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) next);
            }
            i++;
        }
        // Binding happens before the transaction begins; only the execution is inside it, so the
        // delete either fully applies or is rolled back.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns how many videos in category i have a non-null videoId, since count(videoId) skips
     * NULLs.
     */
    @Override
    public int getRowCountFromVideos(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(videoId) from VideoModel where videoCategoryId=?", 1);
        acquire.bindLong(1, i);
        Cursor query = this.__db.query(acquire);
        try {
            // An aggregate query always yields one row, so moveToFirst succeeds and the count,
            // possibly 0, is read from column 0. The 0 fallback covers a cursor with no row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes the videos whose ids are in the list, using the same placeholder building, binding
     * order and empty-list behaviour as deleteUncommonVideoCategory.
     */
    @Override
    public void deleteUncommonItemsFromVideo(List<Integer> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("delete from VideoModel where videoId in (");
        // For example, a list of two ids gives delete from VideoModel where videoId in (?,?).
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        Iterator<Integer> it = list.iterator();
        // Numbering again starts at 1 to match SQLite's parameter indexes.
        int i = 1;
        while (it.hasNext()) {
            Integer next = it.next();
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) next);
            }
            i++;
        }
        // Only the execution runs inside the transaction, so a failure rolls the whole delete back
        // and leaves every listed video in place.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up the faculty row linked to video i. It returns null when none exists, and when
     * several rows share that videoId, only the first one SQLite returns.
     */
    @Override
    public FacultyModel getFacultyModel(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from FacultyModel where videoId=?", 1);
        acquire.bindLong(1, i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("firstName");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("lastName");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("email");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("designation");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("totalExperiance");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("image");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("about");
            // null is the result whenever moveToFirst finds no row, so callers must handle a
            // missing faculty.
            FacultyModel facultyModel = null;
            if (query.moveToFirst()) {
                // Only the first row is read; any further matches are ignored.
                facultyModel = new FacultyModel(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9));
            }
            return facultyModel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns live videos when z is true, or all other videos when it is false, highest videoId
     * first.
     */
    @Override
    public List<VideoModel> getLiveVideos(boolean z) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where isLive=? order by videoId desc", 1);
        // isLive is compared with 1 or 0, matching how the video adapter stores it.
        acquire.bindLong(1, z ? 1L : 0L);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // The view count, category slug and page number are restored through setters, as
                // in the other video readers.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Uses the same filter and ordering as fetchVideosByCategoryId, so both return the same videos
     * for the same category.
     */
    @Override
    public List<VideoModel> fetchcategoryVideos(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where videoCategoryId =? order by videoId desc", 1);
        // i is the category id, bound to the only placeholder.
        acquire.bindLong(1, i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // The setters complete the model the same way as in the other video readers.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * i is the video to exclude, i2 its category, i3 the page size and i4 the number of rows to
     * skip. For example, getSimiliarVideos(15, 4, 10, 20) returns at most 10 other videos of
     * category 4 after skipping 20; a negative i3 removes the cap.
     */
    @Override
    public List<VideoModel> getSimiliarVideos(int i, int i2, int i3, int i4) {
        // There is no ORDER BY, so which rows fall into each LIMIT/OFFSET page follows the order
        // SQLite produces.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from VideoModel where videoCategoryId=? and videoId!=? LIMIT ? OFFSET ?", 4);
        // The binding order differs from the parameter order: category, excluded videoId, limit,
        // offset.
        acquire.bindLong(1, i2);
        acquire.bindLong(2, i);
        acquire.bindLong(3, i3);
        acquire.bindLong(4, i4);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("videoViews");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("videoCategorySLug");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("pageNumber");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("videoId");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("bookmarkId");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("bookmarkTypeId");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("videoCategoryId");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("facultyId");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("videoName");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("VideoNameHindi");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("youtubeUrl");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vimeoUrl");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("isLive");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("videoDescription");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("videoDescriptionHindi");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("timeAgo");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("isBookmarked");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isCurrentAffairs");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("facultyObject");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                VideoModel videoModel = new VideoModel(query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13) != 0, query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19) != 0, query.getInt(columnIndexOrThrow20) != 0, query.getString(columnIndexOrThrow21));
                // The three setter-only fields are restored before the model is added to the list.
                videoModel.setVideoViews(query.getInt(columnIndexOrThrow));
                videoModel.setVideoCategorySLug(query.getString(columnIndexOrThrow2));
                videoModel.setPageNumber(query.getInt(columnIndexOrThrow3));
                arrayList.add(videoModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * i is the jobId to match, i2 the new bookmarkId, and the strings are, in order, JobName,
     * jobDate, jobUrl and jobDescription. For example, updateJobTablefromId(42, 7, "A", "B", "C",
     * "D") writes those five values only to job 42.
     */
    @Override
    public void updateJobTablefromId(int i, int i2, String str, String str2, String str3, String str4) {
        SupportSQLiteStatement acquire = this.__preparedStmtOfJobUpdateStatement.acquire();
        this.__db.beginTransaction();
        try {
            // Placeholders are filled in the order the SQL lists its columns, so the job id, taken
            // first as a parameter, is bound last at position 6.
            acquire.bindLong(1, i2);
            // Each string may be null and is then stored as SQL NULL, which clears that column on
            // the job instead of leaving it unchanged.
            if (str == null) {
                acquire.bindNull(2);
            } else {
                acquire.bindString(2, str);
            }
            if (str2 == null) {
                acquire.bindNull(3);
            } else {
                acquire.bindString(3, str2);
            }
            if (str3 == null) {
                acquire.bindNull(4);
            } else {
                acquire.bindString(4, str3);
            }
            if (str4 == null) {
                acquire.bindNull(5);
            } else {
                acquire.bindString(5, str4);
            }
            acquire.bindLong(6, i);
            // The number of rows changed is not returned, so updating an unknown jobId completes
            // silently.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The shared statement is released after the transaction ends, whether it was
            // committed or rolled back, so the next caller can reuse the compiled statement.
            this.__preparedStmtOfJobUpdateStatement.release(acquire);
        }
    }
}
