/*
 * Groups the app's network calls in one singleton. Each public method builds a header map and
 * starts a request through FastNetworking. It hands the JSON reply to a mapper that parses it,
 * stores it and posts LiveData. It then subscribes an observer that registers the disposable and
 * turns request errors into a failure message. Results never arrive through onNext, only through
 * the LiveData and callbacks given to the mappers. getVideosCA walks the current-affairs pages by
 * chaining calls through the mutable totalPages.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garnetia.apiManager.FastNetworking
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.QuizModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object Home {



    val tag: String
        get() = "HOMEVIEWMODEL"


            /**
             * Returns the chosen field of the item's bookmark object. It returns 0 when there is
             * no bookmark object or when the key is neither "id" nor "bookmark_type_id". Example:
             * {"bookmark":{"id":7,"bookmark_type_id":2}} gives 7 for "id" and 2 for
             * "bookmark_type_id". A bookmark object that lacks the requested field makes getInt
             * throw, and the calling mapper catches that.
             */
            internal fun getBookmarksValue(jsonObject: JSONObject, bookmarks: String): Int {
                var bookmarkData = 0
                if (jsonObject.optJSONObject("bookmark") != null) {
                    if (bookmarks == "id") {
                        bookmarkData = jsonObject.optJSONObject("bookmark").getInt("id")
                    } else if (bookmarks == "bookmark_type_id") {
                        bookmarkData = jsonObject.optJSONObject("bookmark")
                            .getInt("bookmark_type_id")
                    }
                }
                return bookmarkData
            }




            /**
             * Returns the name of the item's category object, or an empty string when there is no
             * category object or it has no name.
             */
            internal fun getCategoryName(jsonObject: JSONObject): String {
                return if (jsonObject.optJSONObject("category") != null) {
                    jsonObject.getJSONObject("category").optString("name")
                } else {
                    ""
                }
            }





    fun getCategoryVideos(
        compositeDisposable: CompositeDisposable? = null,
        context: Context,
        liveVideosSuccess: MutableLiveData<ArrayList<VideoModel>>? = null,
        categoryVideoSuccess: MutableLiveData<ArrayList<CategoryVideoModel>>? = null,
        videoCategorySuccess: MutableLiveData<ArrayList<VideoCategoriesModel>>? = null,
        categoryVideoFailure: MutableLiveData<String>? = null
    ){
        // Posting an empty string first replaces any earlier error held by the failure LiveData
        // before this request starts.
        categoryVideoFailure?.postValue("")
        val headers = HashMap<String, String>()

        FastNetworking.makeCallPost(
            "https://lms.example/api/videos", tag,
            headers, true, context
        )
            .map(
                VideosResponseMapper(
                    context,
                    liveVideosSuccess,
                    categoryVideoSuccess,
                    videoCategorySuccess,
                    categoryVideoFailure
                )
            )
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {

                }

                // VideosResponseMapper catches its own exceptions, so this mostly sees failures of
                // the request itself.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag,e)
                    categoryVideoFailure?.postValue(FastNetworking.getErrorMsg(context,e))
                }

                // Only a passed CompositeDisposable can cancel the request; with null, nothing
                // tracks it.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                // The mapper posts the parsed results, so the raw reply is not used here.
                override fun onNext(jsonObject: JSONObject) {

                }

            })

    }


    fun getQuizzes(
        categoryId: Int,
        labelId: String,
        context: Context,
        quizResponseSuccess: MutableLiveData<ArrayList<QuizModel>>? = null,
        quizResponseFailure: MutableLiveData<String>? = null,
        compositeDisposable: CompositeDisposable? = null,
        page: Int? = 0,
        getQuizList: (ArrayList<QuizModel>) -> Unit,
        getPage: (Int, Int) -> Unit,
        pageNumber: MutableLiveData<Int>? = null,
        isFromHome : Boolean = false
    ) {
        val headers = HashMap<String, String>()
        // From the home screen, category_id is sent empty, but the mapper still receives
        // categoryId and derives isCurrentAffairs from it.
        if(!isFromHome) {
            headers.put("category_id", categoryId.toString())
        }else{
            headers.put("category_id", "")
        }
        headers.put("label_id", labelId)
        // The default page 0 sends no page header and makes the mapper skip pagination. Any other
        // value, null included, is sent, and null goes out as the text "null".
        if (page == null || page != 0)
            headers.put("page", "" + page)
        FastNetworking.makeCallPost("https://lms.example/api/quizzes", tag, headers, true, context)
            .map(
                QuizzesResponseMapper(
                    context,
                    categoryId,
                    page,
                    pageNumber,
                    getPage,
                    quizResponseSuccess,
                    quizResponseFailure
                )
            )
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag, e)
                    quizResponseFailure?.postValue(FastNetworking.getErrorMsg(context, e))
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                override fun onNext(jsonObject: JSONObject) {

                }

            })
    }

    /**
     * Highest page number known to getVideosCA. It starts at 1 and keeps the last total reported,
     * even across later calls.
     */
    var totalPages: Int = 1
    /**
     * Fetches pages one after another and starts each page only from the previous page's callback.
     * Example: pageNumber 1 ≤ totalPages 1, so page 1 runs. Its callback sets totalPages to 3 and
     * requests page 2, then page 3. Page 4 fails the check and the chain ends. If a page's
     * callback never runs, the chain stops at that page.
     */
    fun getVideosCA(context: Context, pageNumber: Int = 1) {
        Log.d("VIDEOSCALL__", "Video api calling")
        if (pageNumber <= totalPages) {
            getVideosCA(null, context, null, null, pageNumber) {
                totalPages = it
                Log.d("CURRENTAFFAIRSVIDEOS", "Page : $pageNumber\nTotal Pages : $totalPages")
                getVideosCA(context, pageNumber + 1)
            }
        }
    }
    fun getVideosCA(
        disposable: CompositeDisposable? = null,
        context: Context,
        liveVideosSuccess: MutableLiveData<ArrayList<VideoModel>>? = null,
        categoryVideoFailure: MutableLiveData<String>? = null,
        page: Int,
        getLastPage: (Int) -> Unit
    ) {
        val headers = HashMap<String, String>()
        // page also goes to CurrentAffairsVideosMapper, which prunes only on page 0 or 1.
        headers.put("page", "$page")
        FastNetworking.makeCallGet("https://lms.example/api/videos/current-affairs", tag, headers, true, context)
            .map(
                CurrentAffairsVideosMapper(
                    context,
                    getLastPage,
                    liveVideosSuccess,
                    categoryVideoFailure,
                    page
                )
            )
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag, e)
                    categoryVideoFailure?.postValue(FastNetworking.getErrorMsg(context, e))
                }

                override fun onSubscribe(d: Disposable) {
                    disposable?.add(d)
                }

                override fun onNext(t: JSONObject) {
                }
            })
    }

    /**
     * Requests YouTube statistics for the comma-separated ids in videoId. VideoViewsResponseMapper
     * writes the counts into list and the database, and getViews receives either a single count or
     * "".
     */
    fun getVideoViews(context: Context, videoId: String,list :ArrayList<VideoModel> ?= null,getViews : (String) -> Unit) {

        val finalUrl = "https://www.googleapis.com/youtube/v3/videos?part=statistics&id=" + videoId + "&key=YOUR_YOUTUBE_API_KEY"

        // Only a starting value: the mapper reassigns its own field, so this local stays empty.
        var views = ""
        // The API key is left out of the log
        Log.d("Rx_YOUTUBEURL_HOME", finalUrl.substringBefore("&key="))
        FastNetworking.makeCallGet(
            finalUrl,
            "",
            null, false, context
        )
            .map(VideoViewsResponseMapper(views,getViews,list,context))
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {

                }

                // A reply without an items array makes the mapper throw, which also lands here.
                // Calling getViews("") lets the caller's continuation run anyway.
                override fun onError(e: Throwable) {
                    Log.d("Rx_Exception", "" + e.localizedMessage)
                    getViews("")
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(jsonObject: JSONObject) {

                }

            })
    }
    /**
     * Sends the FCM token to the server. FcmTokenResponseMapper only logs the reply, and errors
     * are ignored.
     */
    fun updateFirebaseToken(fcm_token: String,context: Context) {

        val headers = HashMap<String, String>()

        headers.put("fcm_token", fcm_token)

        FastNetworking.makeCallPost(
            "https://lms.example/api/user/update-fcm-token", "PushToken",
            headers, true, context
        )
            .map(FcmTokenResponseMapper)
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(jsonObject: JSONObject) {

                }

            })

    }

}
