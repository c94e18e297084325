/*
 * Fetches, creates and deletes the user's bookmarks over HTTP and reports each outcome through a
 * pair of LiveData values, one for success and one for failure. Each operation starts a coroutine
 * on the IO dispatcher, builds an Rx request through FastNetworking, and does all its work inside
 * map: it parses the response, writes to the database in the fetch case, and posts the success or
 * failure value. Because these values are posted from background threads, every update uses
 * postValue, and the observers' onNext and onComplete do nothing. The caller supplies the
 * CompositeDisposable that holds each subscription, so disposing it is the caller's job. The fetch
 * stores jobs, videos, quizzes and bookmark types one row at a time through bookmarkDao.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.MyApplication
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.BookmarkTypeModel
import com.garnetia.models.JobsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.SaveBookmarkModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.SharePref
import com.garnetia.utils.TimeAgo
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BookmarkViewModel : ViewModel() {

    /**
     * Used as the request tag for every FastNetworking call and as the tag for logError, so all
     * requests from this model share it.
     */
    val tag = "BOOKMARKS"

    /**
     * Carries either the server's error text for a failed fetch or the exception message when
     * parsing or storing the response throws.
     */
    private val _bookmarkResponseFailure = MutableLiveData<String>()
    /**
     * Only ever set to true, and only after every bookmark and bookmark type in a successful
     * response has been handed to the DAO.
     */
    private val _dataInserted = MutableLiveData<Boolean>()

    fun dataInserted(): LiveData<Boolean> {
        return _dataInserted
    }

    fun getBookmarkResponseFailure(): LiveData<String> {
        return _bookmarkResponseFailure
    }

    /**
     * Downloads the full bookmark list and mirrors it into the local tables; completion is
     * signalled through dataInserted rather than by returning data.
     */
    fun getBookmarks(compositeDisposable: CompositeDisposable, context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            FastNetworking.makeCallGet(
                "https://courses.example/api/bookmarks",
                tag,
                null,
                true,
                context
            )
                .map { jsonObject: JSONObject ->

                    try {
                        // A non-success response skips all database work and sends the server's
                        // message to _bookmarkResponseFailure instead.
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            Log.d("Rx_RESPONSE", jsonObject.toString() + "GET")
                            // A missing _data object or bookmarks array throws JSONException here,
                            // which the catch below turns into a failure message rather than an Rx
                            // error.
                            val optJsonArray = jsonObject.getJSONObject("_data")
                                .getJSONArray("bookmarks")
                            for (i in 0 until optJsonArray.length()) {
                                val jsonObject1 = optJsonArray.getJSONObject(i)
                                // The job, video and quiz keys are checked independently, so one
                                // entry carrying all three produces three rows, each tagged with
                                // the entry's own id as its bookmark id.
                                if (!jsonObject1.isNull("job")) {
                                    val job = jsonObject1.getJSONObject("job")
                                    // The job's own id comes first and the bookmark entry's id
                                    // second. The date is reformatted twice: once with a comma as
                                    // the display string, and once without it so
                                    // convertStringDateToLong can turn it into the stored long.
                                    // The image value is the jobs_image_path preference with the
                                    // file name appended.
                                    val jobsModel = JobsModel(
                                        job.getInt("id"),
                                        jsonObject1.getInt("id"),
                                        job.optString("title", ""),
                                        job.optString("hindi_title", ""),
                                        job.optString("url", ""),
                                        job.optString("description", ""),
                                        job.optString("hindi_description", ""),
                                        MyApplication.changeDateFormat(
                                            job.optString("date", ""),
                                            "yyyy-MM-dd", "dd MMM, yyyy"
                                        ),
                                        SharePref.getSharePreferenceStringValue("jobs_image_path") +
                                                job.optString("image", ""),
                                        job.optBoolean("status", false),
                                        true, 1,
                                        MyApplication.convertStringDateToLong(
                                            MyApplication.changeDateFormat(
                                                job.optString("date", ""),
                                                "yyyy-MM-dd", "dd MMM yyyy"
                                            )
                                        )

                                    )
                                    // getDb and bookmarkDao are reached through safe calls, so if
                                    // either is null the row is not stored and the loop simply
                                    // continues.
                                    MyDB.getDb(context)?.bookmarkDao()
                                        ?.insertIntoJobsTable(jobsModel)
                                }

                                if (!jsonObject1.isNull("video")) {
                                    val video = jsonObject1.getJSONObject("video")
                                    // id, bookmark_type_id, video_category_id and is_live are read
                                    // without defaults, so a video lacking any of them aborts the
                                    // rest of the fetch through the catch. The current-affair flag
                                    // is true only when current_affair_count is above zero: 3
                                    // gives true, while a missing field defaults to 0 and gives
                                    // false.
                                    val videoModel = VideoModel(
                                        video.getInt("id"),
                                        jsonObject1.getInt("id"),
                                        jsonObject1.getInt("bookmark_type_id"),
                                        video.getInt("video_category_id"),
                                        video.optInt("faculty_id", 0),
                                        video.optString("title", ""),
                                        video.optString("hindi_title", ""),
                                        video.optString("youtube_url", ""),
                                        video.optString("vimeo_url", ""),
                                        video.getBoolean("is_live"),
                                        video.optString("description"),
                                        video.optString("hindi_description"),
                                        video.optString("thumbnail", ""),
                                        MyApplication.convertTimeIntoDuration(video.optString("duration", "")),
                                        TimeAgo.DateDifference(MyApplication.convertDateToLong(video.optString("created_at"))),
                                        true, video.optInt("current_affair_count", 0) > 0,
                                        ""
                                    )
                                    // The slug is set after construction; a missing video_category
                                    // object throws before the insert, so that video is not
                                    // written.
                                    videoModel.videoCategorySLug =
                                        video.getJSONObject("video_category").getString("slug")
                                    MyDB.getDb(context)?.bookmarkDao()?.insertIntoVideoTable(
                                        videoModel
                                    )
                                }

                                if (!jsonObject1.isNull("quiz")) {
                                    // isNull only rules out an absent key or a JSON null;
                                    // optJSONObject also returns null when quiz holds a non-object
                                    // value, and such an entry is skipped without an error.
                                    val quiz = jsonObject1.optJSONObject("quiz")
                                    if (quiz != null) {
                                        // The flag built from is_general is its inverse.
                                        // quiz_test_id defaults to 0 both for getQuizStatus and
                                        // for the stored field, while category_id,
                                        // questions_count, is_general and paused_quiz_count are
                                        // required.
                                        val quizModel = QuizModel(
                                            quiz.getInt("id"),
                                            jsonObject1.getInt("id"),
                                            jsonObject1.getInt("bookmark_type_id"),
                                            quiz.getInt("category_id"),
                                            if (quiz.optJSONObject("category") != null) {
                                                // The category name falls back to an empty string
                                                // only when the category object is absent; a
                                                // category object without a name still throws.
                                                quiz.optJSONObject("category")
                                                    .getString("name")
                                            } else {
                                                ""
                                            },
                                            quiz.optString("name"),
                                            quiz.optString("hindi_name"),
                                            quiz.optString("slug"),
                                            quiz.optString("time"),
                                            quiz.optString("description"),
                                            quiz.optString("hindi_description"),
                                            quiz.getInt("questions_count"),
                                            true,

                                            !quiz.getBoolean("is_general"),
                                            MyApplication.getQuizStatus(
                                                quiz.optInt("quiz_test_id", 0),
                                                quiz.getInt("paused_quiz_count")
                                            ),
                                            quiz.optInt("quiz_test_id", 0),
                                            quiz.optString("time"), 0
                                        )
                                        MyDB.getDb(context)?.bookmarkDao()
                                            ?.insertIntoQuizTable(quizModel)
                                    }
                                }
                            }

                            // Bookmark types are handled only after every bookmark entry has been
                            // stored. If the bookmark_type array is missing, those earlier rows
                            // stay written while _dataInserted is not posted.
                            val optJsonArrayBookmarkType = jsonObject.getJSONObject("_data")
                                .getJSONArray("bookmark_type")
                            for (i in 0 until optJsonArrayBookmarkType.length()) {
                                val bookmarkJson = optJsonArrayBookmarkType.getJSONObject(i)
                                val bookmarkTypeModel = BookmarkTypeModel(
                                    bookmarkJson.getInt("id"),
                                    bookmarkJson.optString("name"),
                                    bookmarkJson.optString("slug"),
                                    bookmarkJson.optString("hindi_name")
                                )
                                // Deleting by id before inserting makes each type replace any
                                // stored row with the same id; types absent from the response are
                                // left in the table.
                                MyDB.getDb(context)?.bookmarkDao()
                                    ?.removeFromBookmarkTypeTable(bookmarkTypeModel.bookmarkTypeId)
                                MyDB.getDb(context)?.bookmarkDao()
                                    ?.insertIntoBookmarkTypeTable(bookmarkTypeModel)
                            }

                            // Reached only when both loops finish without throwing.
                            _dataInserted.postValue(true)

                        } else {
                            _bookmarkResponseFailure.postValue(
                                FastNetworking.getErrorMsg(
                                    context,
                                    jsonObject
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // The exception is consumed here, so map still returns the response and
                        // onError never sees parsing or database failures; rows written before the
                        // throw are not removed here.
                        _bookmarkResponseFailure.postValue(e.localizedMessage)
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage!!)
                    }
                    // Returning the input keeps the stream typed as JSONObject; onNext ignores the
                    // value.
                    jsonObject
                }.
                observeOn(Schedulers.io()
                )
                .subscribe(object : Observer<JSONObject> {
                    // Fires only for errors raised upstream of map, such as the request itself
                    // failing, and posts a message built from the throwable.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _bookmarkResponseFailure.postValue(FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Disposing the caller's CompositeDisposable stops delivery to this
                        // observer.
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {
                    }

                    // Results were already posted inside map, so the emitted response needs no
                    // handling here.
                    override fun onNext(t: JSONObject) {

                    }
                })
        }
    }




    /**
     * Only true is ever posted; every failure path uses _removeBookmarkFailure instead.
     */
    private val _removeBookmarkSuccess = MutableLiveData<Boolean>()
    private val _removeBookmarkFailure = MutableLiveData<String>()

    fun getRemoveBookmarkFailure(): LiveData<String> {
        return _removeBookmarkFailure
    }

    fun getRemoveBookmarkSuccess(): LiveData<Boolean> {
        return _removeBookmarkSuccess
    }

    /**
     * Asks the server to delete one bookmark by id and reports the result. This method does not
     * touch the local database.
     */
    fun removeBookmark(context: Context, compositeDisposable: CompositeDisposable,
                       bookmarkId: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            val codeJsonObject = HashMap<String, String>()
            // The id is sent as its decimal string, so 42 is sent as the text 42.
            codeJsonObject["bookmark_id"] = "" + bookmarkId

            // Clears any message left from an earlier call before the new request is sent.
            _removeBookmarkFailure.postValue("")
            FastNetworking.makeCallPost(
                "https://courses.example/api/bookmarks/delete",
                tag,
                codeJsonObject,
                true,
                context
            )
                .map { jsonObject: JSONObject ->
                    Log.d("Rx_RESPONSE", jsonObject.toString())
                    // This map has no try/catch, unlike the fetch, so anything thrown while
                    // handling the response reaches onError.
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        _removeBookmarkSuccess.postValue(true)
                    } else {
                        _removeBookmarkFailure.postValue(
                            FastNetworking.getErrorMsg(
                                context,
                                jsonObject
                            )
                        )
                    }
                    jsonObject
                }.
                observeOn(Schedulers.io()
                )
                .subscribe(object : Observer<JSONObject> {
                    // Receives request failures as well as any exception thrown in the map above.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _removeBookmarkFailure.postValue(
                            FastNetworking.getErrorMsg(
                                context,
                                e
                            )
                        )
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {
                    }

                    // Outcomes are posted from map, so the response is ignored here.
                    override fun onNext(t: JSONObject) {
                    }
                })
        }
    }


    /**
     * Holds the server-assigned ids of the newly created bookmark.
     */
    private val _saveBookmarkSuccess = MutableLiveData<SaveBookmarkModel>()
    /**
     * Holds the server's error text or a message derived from a thrown exception.
     */
    private val _saveBookmarkFailed = MutableLiveData<String>()

    fun getSaveBookmarkFailed(): LiveData<String> {
        return _saveBookmarkFailed
    }

    fun getSaveBookmarkSuccess(): LiveData<SaveBookmarkModel> {
        return _saveBookmarkSuccess
    }

    /**
     * Creates a bookmark of the given type for a job, video or quiz id and posts the ids the
     * server returns.
     */
    fun saveBookmark(context: Context, compositeDisposable: CompositeDisposable,
                     bookmarkType: Int, jobId: Int, videoId: Int, quizId: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            val codeJsonObject = HashMap<String, String>()
            // The type id is always sent; the three target ids are filled below.
            codeJsonObject["bookmark_type_id"] = "" + bookmarkType

                // An id of 0 is sent as an empty value
                if (jobId == 0) {
                    codeJsonObject["job_id"] = ""
                } else {
                    codeJsonObject["job_id"] = "" + jobId
                }

                if (videoId == 0) {
                    codeJsonObject["video_id"] = ""
                } else {
                    codeJsonObject["video_id"] = "" + videoId
                }

                if (quizId == 0) {
                    codeJsonObject["quiz_id"] = ""
                } else {
                    codeJsonObject["quiz_id"] = "" + quizId
                }

            // This reset, a non-success response and onError are the places _saveBookmarkFailed is
            // set.
            _saveBookmarkFailed.postValue("")
            FastNetworking.makeCallPost(
                "https://courses.example/api/bookmarks",
                tag,
                codeJsonObject,
                true,
                context
            )
                .map { jsonObject: JSONObject ->
                    Log.d("Rx_RESPONSE", jsonObject.toString())
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        // A success response without _data or bookmark_id throws here and, with no
                        // try/catch in this map, is reported through onError instead of the
                        // success value.
                        val jsonObject1 = jsonObject.getJSONObject("_data")
                        // bookmark_id is required, while video_id, job_id and quiz_id fall back to
                        // 0 when absent. The model takes them in the order video, job, quiz, which
                        // differs from the request's order of job, video, quiz.
                        val saveBookmarkModel = SaveBookmarkModel(
                            jsonObject1.getInt("bookmark_id"),
                            jsonObject1.optInt("video_id", 0),
                            jsonObject1.optInt("job_id", 0),
                            jsonObject1.optInt("quiz_id", 0)
                        )
                        _saveBookmarkSuccess.postValue(saveBookmarkModel)
                    } else {
                        _saveBookmarkFailed.postValue(
                            FastNetworking.getErrorMsg(
                                context,
                                jsonObject
                            )
                        )
                    }
                    jsonObject
                }.
                        observeOn(Schedulers.io()
                        )
                        .subscribe(object : Observer<JSONObject> {
                            // Covers both request failures and exceptions thrown while parsing the
                            // success response above.
                            override fun onError(e: Throwable) {
                                FastNetworking.logError(tag, e)
                                _saveBookmarkFailed.postValue(
                                    FastNetworking.getErrorMsg(
                                        context,
                                        e
                                    )
                                )
                            }

                            override fun onSubscribe(d: Disposable) {
                                compositeDisposable.add(d)
                            }

                            override fun onComplete() {
                            }

                            // The outcome was already posted in map, so nothing is done with the
                            // emitted response.
                            override fun onNext(t: JSONObject) {
                            }
                        })
        }
    }
}
