/*
 * Reads and writes the content tables behind bookmarks, jobs, videos, video categories, faculty
 * and quizzes. Rows arrive through the REPLACE inserts, which overwrite any row with the same
 * primary key, and are then filtered by flags such as isBookmarked, isCurrentAffairs, isLive and
 * isFromApi. A bookmark is kept as a flag plus a bookmarkId on each content row, changed in place
 * by the changeBookmarkStatus updates. None of the methods is suspend, and the builder in MyDB
 * does not allow main-thread queries, so calls must come from a background thread.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.BookmarkTypeModel
import com.garnetia.models.FacultyModel
import com.garnetia.models.JobsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel

@Dao
interface BookmarkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoJobsTable(jobsModel: JobsModel)

    /**
     * Returns the SQLite rowid of the inserted row. With REPLACE, an existing video with the same
     * key is deleted and re-inserted, so columns not set on videoModel are lost rather than
     * merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoVideoTable(videoModel: VideoModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoBookmarkTypeTable(bookmarkTypeModel: BookmarkTypeModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoFacultyModel(facultyModel: FacultyModel)

    /**
     * Returns null when no faculty row has this videoId; if several rows match, only the first one
     * the query yields is returned.
     */
    @Query("select * from FacultyModel where videoId=:videoId")
    fun getFacultyModel(videoId: Int): FacultyModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoVideoCategory(videoCategoryModel: VideoCategoriesModel)

    @Query("select * from BookmarkTypeModel")
    fun fetchAllBookmarkTypes(): MutableList<BookmarkTypeModel?>

    @Query("select * from JobsModel where isBookmarked =:isBookmarked")
    fun fetchBookmarkedJobs(isBookmarked: Boolean): MutableList<JobsModel?>


    /**
     * isFromApi acts as the selection flag here: makeVideoCategoryDefault sets it on one category,
     * and removeDefaultVideoCategory resets it on all of them.
     */
    @Query("select * from VideoCategoriesModel where isFromApi =:isFromAPi")
    fun fetchSelectedVideoCategory(isFromAPi: Boolean): MutableList<VideoCategoriesModel?>


    @Query("select * from JobsModel order by date desc")
    fun fetchAllJobs(): MutableList<JobsModel?>

    @Query("select * from VideoCategoriesModel order by categoryId desc")
    fun fetchAllVideocategoies(): MutableList<VideoCategoriesModel?>

    /**
     * Overwrites the descriptive fields and bookmarkId of one job but leaves isBookmarked
     * untouched; nothing changes when jobId is not stored.
     */
    @Query(
        "update JobsModel set " +
                "bookmarkId =:bookmrkId,JobName=:jobName,jobDate=:jobDate,jobUrl =:jobUrl,jobDescription=:jobDescription " +
                "where jobId=:jobId"
    )
    fun updateJobTablefromId(jobId: Int, bookmrkId: Int, jobName: String, jobDate: String, jobUrl: String, jobDescription: String)

    @Query("select * from VideoModel where videoCategoryId=:categoryId order by videoId desc")
    fun fetchVideosByCategoryId(categoryId: Int): MutableList<VideoModel?>

    @Query("select * from QuizModel where isCurrentAffairs=:isCurrentAffairs and labelId=:labelId order by quizId desc")
    fun fetchQuizzesByLabel(isCurrentAffairs: Boolean, labelId: String): MutableList<QuizModel?>

    @Query("select * from QuizModel where quizCategoryId=:categoryId and isCurrentAffairs=:isCurrentAffairs order by quizId desc")
    fun fetchQuizzesByCategory(categoryId: Int, isCurrentAffairs: Boolean): MutableList<QuizModel?>

    @Query("select * from VideoModel where videoCategoryId =:videoCategoryId order by videoId desc")
    fun fetchcategoryVideos(videoCategoryId: Int): MutableList<VideoModel?>

    /**
     * Counts the videos in one category, giving 0 when the category has none.
     */
    @Query("select count(videoId) from VideoModel where videoCategoryId=:videoCategoryId")
    fun getRowCountFromVideos(videoCategoryId: Int): Int

    /**
     * pageIndex is bound directly as the SQL OFFSET, so it counts rows, not pages: limit 10 with
     * pageIndex 20 skips 20 rows and returns the 21st to 30th. The video given by videoId is
     * excluded, and with no ORDER BY the rows come back in whatever order SQLite yields.
     */
    @Query("select * from VideoModel where videoCategoryId=:videoCategoryId and videoId!=:videoId LIMIT :limit OFFSET :pageIndex")
    fun getSimiliarVideos(videoId: Int, videoCategoryId: Int, limit: Int, pageIndex: Int): List<VideoModel?>

    /**
     * Room expands idList into one placeholder per element. An empty list deletes nothing, and
     * null entries match no row because IN never compares equal to NULL.
     */
    @Query("delete from VideoCategoriesModel where categoryId in (:idList)")
    fun deleteUncommonVideoCategory(idList: List<Int?>)

    @Query("delete from VideoModel where videoId in (:idList)")
    fun deleteUncommonItemsFromVideo(idList: List<Int?>)

    @Query("select * from VideoModel where isBookmarked =:isBookmarked")
    fun fetchBookmarkedVideos( isBookmarked: Boolean): MutableList<VideoModel?>


    @Query("update VideoCategoriesModel set isFromApi =:isFromAPi where categoryId=:categoryId")
    fun makeVideoCategoryDefault(categoryId: Int, isFromAPi: Boolean)

    /**
     * This update has no WHERE clause, so it sets isFromApi on every category. Calling it with
     * false before makeVideoCategoryDefault(id, true) leaves just that one category flagged.
     */
    @Query("update VideoCategoriesModel set isFromApi =:isFromAPi")
    fun removeDefaultVideoCategory(isFromAPi: Boolean)


    @Query("select * from VideoModel where isLive=:isLive order by videoId desc")
    fun getLiveVideos(isLive: Boolean): MutableList<VideoModel?>


    @Query("select * from QuizModel where bookmarkTypeId = :bookmarkTypeId and isBookmarked =:isBookmarked")
    fun fetchBookmarkedQuiz(bookmarkTypeId: Int, isBookmarked: Boolean): List<QuizModel?>

    @Query("select * from QuizModel where isCurrentAffairs =:isCurrentAffairs order by quizId desc")
    fun fetchCurrentAffairsQuizzes(isCurrentAffairs: Boolean): List<QuizModel?>

    /**
     * quizState is compared as plain text with SQLite's default case-sensitive matching, so the
     * argument must equal the stored string exactly.
     */
    @Query("select * from QuizModel where isCurrentAffairs =:isCurrentAffairs and quizState=:quizStateNotStarted and quizCategoryId=:categoryId order by quizId desc")
    fun fetchNotStartedQuizzes(isCurrentAffairs: Boolean, quizStateNotStarted: String, categoryId: Int): List<QuizModel?>

    @Query("select * from QuizModel where isCurrentAffairs =:isCurrentAffairs and quizState=:quizStatePaused and quizCategoryId=:categoryId order by quizId desc")
    fun fetchPausedQuizzes(isCurrentAffairs: Boolean, quizStatePaused: String, categoryId: Int): List<QuizModel?>

    @Query("select * from VideoModel where isCurrentAffairs =:isCurrentAffairs order by videoId desc")
    fun fetchCurrentAffairsVideos(isCurrentAffairs: Boolean): List<VideoModel?>

    /**
     * The flag and bookmarkId are set in one statement so a single call keeps them in step. The
     * jobs and videos variants below follow the same pattern.
     */
    @Query("update QuizModel set isBookmarked =:isBookmaked,bookmarkId =:bookmarkId where quizId =:quizId")
    fun changeBookmarkStatusQuiz(quizId: Int, isBookmaked: Boolean, bookmarkId: Int)

    @Query("update JobsModel set isBookmarked =:isBookmaked,bookmarkId =:bookmarkId where jobId =:jobId")
    fun changeBookmarkStatusJobs(jobId: Int, isBookmaked: Boolean, bookmarkId: Int)

    @Query("update VideoModel set isBookmarked =:isBookmaked,bookmarkId =:bookmarkId where videoId =:videoid")
    fun changeBookmarkStatusVideos(videoid: Int, isBookmaked: Boolean, bookmarkId: Int)

    /**
     * Unlike changeBookmarkStatusQuiz, this resets bookmarkId to 0 whatever flag is passed.
     */
    @Query("update QuizModel set bookmarkId=0, isBookmarked=:isBookmarked where quizId=:quizId")
    fun changeQuizBookmarkStatus(quizId: Int, isBookmarked: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoQuizTable(quizModel: QuizModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllIntoQuizTable(quizModels: List<QuizModel?>)

    /**
     * Deletes every job row, bookmarked ones included.
     */
    @Query("delete from JobsModel")
    fun removeAllJobs()

    @Query("delete from JobsModel where jobId=:jobId")
    fun removefromJobsTable(jobId: Int)

    @Query("delete from BookmarkTypeModel where bookmarkTypeId=:bookmarkTypeId")
    fun removeFromBookmarkTypeTable(bookmarkTypeId: Int)

    /**
     * Returns the number of rows changed, which is 0 when videoId is not stored.
     */
    @Query("update VideoModel set videoViews=:views where videoId =:videoId")
    fun updateVideoViews(videoId: Int, views: Int): Int

}
