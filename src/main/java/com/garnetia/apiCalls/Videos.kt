/*
 * Fetches video listings from the course API, turns each JSON video into a VideoModel, stores it
 * through the bookmark DAO and, for two of the three listing calls, then asks the YouTube Data API
 * for view counts. Each public call builds a request with FastNetworking and does all parsing and
 * database work inside an RxJava map step, with one mapper class per call, so the Observer
 * callbacks mostly just log. getCategoryVideos and getSimiliarVideos start getVideoViews from
 * inside their mappers and report last_page through their callback only once that second request
 * ends. getCategoryVideosList reports through LiveData values instead. The shared helper
 * getBookmarksValue reads the nested bookmark object for every parsed video.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garnetia.MyApplication
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.VideoModel
import com.garnetia.utils.TimeAgo
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

object Videos {

    /**
     * POST endpoint used by getCategoryVideos and getCategoryVideosList; both send
     * video_category_slug and page, and the second also sends a sub-category slug.
     */
    const val API_VIDEO_LISTING = "https://courses.example/api/videos/videos"
    /**
     * The getter returns the same literal on each read; it is passed as the request tag to both
     * listing calls and used when logging their errors.
     */
    val tag: String
        get() {
            return "VideosModel"
        }

    /**
     * Returns bookmark.id for key "id", bookmark.bookmark_type_id for key "bookmark_type_id", and
     * 0 for any other key or when bookmark is absent, JSON null or not an object. Example:
     * {"bookmark":{"id":7,"bookmark_type_id":2}} gives 7 and 2, and a video without bookmark gives
     * 0 for both. getInt throws if the bookmark object lacks the requested field, which ends the
     * calling mapper's whole parse in its catch.
     */
    private fun getBookmarksValue(jsonObject: JSONObject, key: String): Int {
        return if (jsonObject.optJSONObject("bookmark") != null) {
            if (key == "id") {
                jsonObject.optJSONObject("bookmark").getInt("id")
            } else {
                if (key == "bookmark_type_id") {
                    jsonObject.optJSONObject("bookmark").getInt("bookmark_type_id")
                } else
                    0
            }
        } else {
            0
        }
    }


    /**
     * getLastPage receives "last_page" from the response, and only after the view-count request
     * succeeds or fails.
     */
    fun getCategoryVideos(context: Context, video_category_slug: String,page:Int,getLastPage:(Int)->Unit) {
        // Both values are sent as strings; only page 1 or lower lets the mapper prune stored
        // videos.
        val map = HashMap<String, String>()
        map.put("video_category_slug", video_category_slug)
        map.put("page", page.toString()+"")
        // The mapper does all the work: parsing, database writes and the chained view-count
        // request. observeOn(Schedulers.io()) only moves the Observer callbacks below onto the io
        // scheduler; the mapper runs before it, on whichever thread makeCallPost emits. The
        // subscription is not stored, so the caller holds no handle to cancel it.
        FastNetworking.makeCallPost(API_VIDEO_LISTING, tag, map, true, context)
            .map(CategoryVideosMapper(context, getLastPage, page))
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(jsonObject: JSONObject) {
                }

                // Only request-level failures reach here, because the mapper catches its own
                // exceptions; getLastPage is not called on this path.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag, e)
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * Parses one page of category videos, writes each to the local video table, compares the page
     * with what is stored for the category, and starts the view-count request whose end fires
     * getLastPage. It runs inside map, so it must return a JSONObject; it returns the input
     * unchanged whatever happened.
     */
    class CategoryVideosMapper(private val context: Context, private val getLastPage: (Int) -> Unit, private val page: Int) :
        Function<JSONObject, JSONObject> {
        override fun apply(jsonObject: JSONObject): JSONObject {
            try {

                // On a response FastNetworking does not accept, only the error message is logged
                // and getLastPage never runs.
                if (FastNetworking.isSuccess(context, jsonObject)) {
                    Log.d("Rx_Response", jsonObject.toString())

                    // Expected shape: an array at _data.category_videos.videos, plus
                    // _data.last_page; a missing key throws into the catch below.
                    val _data = jsonObject.getJSONObject("_data")
                    val category_videos = _data.getJSONObject("category_videos")
                    val videos = category_videos.getJSONArray("videos")
                    val videoModelList = ArrayList<VideoModel>()
                    var videoModel: VideoModel
                    var jsonObjectVideos: JSONObject

                    // These are reused across iterations; each pass overwrites every one of them
                    // before building the model, so no value carries over from the previous video.
                    var bookmarkId = 0
                    var bookmarkTypeId = 0
                    var video_category_id = 0
                    var video_id = 0
                    var faculty_id = 0; var title = ""
                    var hindi_title = ""; var youtube_url = ""
                    var vimeo_url = "";var is_live = false
                    var description = ""; var hindi_description = ""
                    var thumbnail = ""; var duration = ""; var durationText = ""
                    var created_at = "";var timeAgo = ""

                    var has_bookmark = false; var is_current_affair: Boolean


                    // For an empty array the range is empty and nothing is inserted. A missing id,
                    // video_category_id or is_live makes getInt or getBoolean throw, which skips
                    // the remaining videos, while videos inserted in earlier passes stay stored.
                    for (index in 0..videos.length() - 1) {
                        jsonObjectVideos = videos.getJSONObject(index)
                        video_id = jsonObjectVideos.getInt("id")
                        bookmarkId = getBookmarksValue(jsonObjectVideos, "id")
                        bookmarkTypeId = getBookmarksValue(jsonObjectVideos, "bookmark_type_id")
                        video_category_id = jsonObjectVideos.getInt("video_category_id")
                        faculty_id = jsonObjectVideos.optInt("faculty_id", 0)
                        title = jsonObjectVideos.optString("title", "")
                        hindi_title = jsonObjectVideos.optString("hindi_title", "")
                        youtube_url = jsonObjectVideos.optString("youtube_url", "")
                        vimeo_url = jsonObjectVideos.optString("vimeo_url", "")
                        is_live = jsonObjectVideos.getBoolean("is_live")
                        // optString without a fallback still yields an empty string for a missing
                        // key, so description and created_at are never null here.
                        description = jsonObjectVideos.optString("description")
                        hindi_description = jsonObjectVideos.optString("hindi_description")
                        thumbnail = jsonObjectVideos.optString("thumbnail", "")
                        duration = jsonObjectVideos.optString("duration", "")
                        // The model stores durationText, not the raw duration.
                        durationText = MyApplication.convertTimeIntoDuration(duration)
                        created_at = jsonObjectVideos.optString("created_at")
                        // created_at goes through convertDateToLong and then
                        // TimeAgo.DateDifference, and the model keeps only that relative text, not
                        // the raw date.
                        timeAgo = TimeAgo.DateDifference(MyApplication.convertDateToLong(created_at))
                        // This is the same test as bookmarkId != 0: a bookmark id of 0 and a
                        // missing bookmark both count as not bookmarked.
                        has_bookmark = getBookmarksValue(jsonObjectVideos, "id") != 0
                        // Only a count of exactly 1 marks a current affair; 0, a missing key and 2
                        // or more all give false.
                        is_current_affair =
                            jsonObjectVideos.optInt("current_affair_count", 0) == 1

                        videoModel = VideoModel(
                            video_id,
                            bookmarkId,
                            bookmarkTypeId,
                            video_category_id,
                            faculty_id,
                            title,
                            hindi_title,
                            youtube_url,
                            vimeo_url,
                            is_live,
                            description,
                            hindi_description,
                            thumbnail,
                            durationText,
                            timeAgo,
                            has_bookmark,
                            is_current_affair, ""
                        )
                        // optInt falls back to 0 when views is missing or not numeric;
                        // getVideoViews may later overwrite this with the YouTube count.
                        videoModel.videoViews = jsonObjectVideos.optInt("views")
                        videoModelList.add(videoModel)

                        // Each video is inserted as soon as it is parsed, with one database lookup
                        // per video, so every insert is issued before the category fetch below.
                        val gotDb = MyDB.getDb(context)
                        gotDb?.bookmarkDao()?.insertIntoVideoTable(videoModel)

                    }

                    // Stored videos are fetched for the category of the first parsed video, so the
                    // page is treated as one category. An empty page makes videoModelList[0]
                    // throw; the catch logs it, and getLastPage is then never called.
                    val gotDb = MyDB.getDb(context)
                    val videoList = gotDb?.bookmarkDao()?.fetchcategoryVideos(videoModelList[0].videoCategoryId)
                    // Parsed entries come first and stored entries follow; this combined list is
                    // used only for the id count below.
                    val finalVideoList = videoModelList + videoList as ArrayList<VideoModel>

                    for(finalVi in videoModelList){
                        Log.d("VIDEO___API", finalVi.videoId.toString()+"\n")
                    }

                    for(finalVi in videoList!!){
                        Log.d("VIDEO___LOCAL", finalVi.videoId.toString()+"\n")
                    }


                    // Keep only videos that appear either in the response or locally, not in both
                    val videoIdFrequency = mutableMapOf<Int, MutableList<VideoModel>>()
                    // Groups entries by videoId across both lists. Example: parsed ids 1,2,3 and
                    // stored ids 2,3,4 give group 1 with one entry, groups 2 and 3 with two
                    // entries each, and group 4 with one entry.
                    for (video in finalVideoList) {
                        val videoId = video.videoId
                        if (videoIdFrequency.containsKey(videoId)) {
                            videoIdFrequency[videoId]!!.add(video)
                        } else {
                            videoIdFrequency[videoId] = mutableListOf(video)
                        }
                    }

                    // Keeping groups of size 1 leaves ids 1 and 4 in that example. An id that
                    // appears twice in the same list also reaches size 2 and is dropped, even if
                    // it is absent from the other list.
                    val resultMap = videoIdFrequency.filterValues { it.size == 1 }

                    // mutableMapOf keeps first-seen order and filterValues preserves it, so
                    // parsed-only ids come before stored-only ids.
                    val res = ArrayList<VideoModel>()
                    for (videoList in resultMap.values) {
                        res.addAll(videoList)
                    }


                    for(result in res){
                        Log.d("VIDEO___RES", result.videoId.toString()+"\n")
                    }
                    // Only the ids reach the DAO; in the example above it receives [1, 4].
                    val videoListID = ArrayList<Int>()
                    for(videos in res){
                        videoListID.add(videos.videoId)
                    }

                    val gotDBB = MyDB.getDb(context)
                    // Pruning runs on the first page only (page 1 or less); later pages add rows
                    // without calling deleteUncommonItemsFromVideo.
                    if (page <= 1) gotDBB?.bookmarkDao()?.deleteUncommonItemsFromVideo(videoListID)


                    // last_page is read after the database steps, so a missing value throws into
                    // the catch after the inserts and pruning have already run.
                    val last_page = _data.getInt("last_page")
                    var sb = StringBuilder()
                    var youtubeLink = ""
                    // Builds a leading-comma list from getVideoIdFromUrl for each parsed video, in
                    // list order: ids a and b give ",a,b", and substring(1) below turns that into
                    // "a,b".
                    videoModelList.forEach { videoModel1 ->
                        youtubeLink = videoModel1.youtubeUrl
                        Log.d("VIDEOSURLS", videoModel1.youtubeUrl)
                        sb.append(",${MyApplication.getVideoIdFromUrl(youtubeLink)}")
                    }
                    sb = StringBuilder(sb.substring(1))
                    var result = sb.toString()
                    Log.d("Rx_COMMASEPERATEDIDS", result)

                    // The lambda ignores the string it receives and only forwards last_page, so
                    // getLastPage fires after the YouTube request ends, including through that
                    // request's onError.
                    getVideoViews(context, result, videoModelList) { s -> getLastPage(last_page) }



                } else {
                    val msg = FastNetworking.getErrorMsg(context, jsonObject)
                    Log.d("Rx_Response", msg)

                }
            } catch (e: Exception) {
                // Every parse or database failure above ends here. It is only logged, the input is
                // returned and the stream completes normally, so onError is not reached.
                Log.d("Rx_Exception", e.localizedMessage)
            }
            return jsonObject
        }

    }


    /**
     * Requests the statistics part for one id or a comma-separated list of ids and lets
     * VideoViewsMapper store the counts. getViews receives the count after a single-item response,
     * and an empty string after a multi-item response or a request failure.
     */
    fun getVideoViews(
        context: Context,
        videoId: String,
        list: ArrayList<VideoModel>? = null,
        getViews: (String) -> Unit
    ) {
        // videoId is placed into the query as given, without URL encoding.
        var url = "https://www.googleapis.com/youtube/v3/videos?" +
                "part=statistics" +
                "&id=$videoId" +
                "&key=YOUR_YOUTUBE_API_KEY"
        var views = ""
        // The log keeps only the text before "&key=", so the key parameter and anything after it
        // stay out of the logged URL.
        Log.d("Rx_YOUTUBEURL", url.substringBefore("&key="))
        FastNetworking.makeCallGet(url, "", null, false, context)
            .map(VideoViewsMapper(views, getViews, list, context))
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                // A response without items throws outside the mapper's try and arrives here along
                // with network errors. Invoking getViews with an empty string still lets the
                // caller's getLastPage run.
                override fun onError(e: Throwable) {
                    Log.d("Rx_Exception", "${e.localizedMessage}")
                    getViews.invoke("")
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onNext(t: JSONObject) {

                }
            })
    }

    /**
     * Applies a YouTube statistics response to the given list and to the local table. The i-th
     * response item updates the i-th list entry, matched by position rather than by id.
     */
    class VideoViewsMapper(
        private val views: String,
        private val getViews: (String) -> Unit, private val list: ArrayList<VideoModel>?,
        private val context: Context
    ) :
        Function<JSONObject, JSONObject> {
        override fun apply(jsonObject: JSONObject): JSONObject {
            // views starts as the constructor value and is overwritten with each item's viewCount
            // string.
            var views = this.views
            Log.d("Rx_YOUTUBERESPONSE", jsonObject.toString())
            // This read is outside the try below, so a response without items throws out of apply
            // and reaches the Observer's onError.
            val jsonArray = jsonObject.getJSONArray("items")

            try {
                // A single item's count is written to the list and the database and also passed
                // to getViews. With zero items neither branch runs, so getViews is
                // never invoked and the caller's getLastPage never fires.
                if (jsonArray.length() == 1) {
                    // viewCount is read as a string and converted with toInt. A count above Int
                    // range, for example "2147483648", throws NumberFormatException into the catch
                    // before getViews is invoked.
                    views =
                        jsonObject.getJSONArray("items").getJSONObject(0).getJSONObject("statistics")
                            .getString("viewCount")
                    // getOrNull(0) skips the list and database update when the list is null or
                    // empty, but getViews still receives the count.
                    list?.getOrNull(0)?.let { v ->
                        v.videoViews = views.toInt()
                        MyDB.getDb(context)?.bookmarkDao()?.updateVideoViews(v.videoId, views.toInt())
                    }
                    getViews.invoke(views)

                } else if (jsonArray.length() > 1) {
                    var jsonObjectstatic: JSONObject
                    // If the response has more items than the list, get(i) throws and the loop
                    // stops there; earlier updates stay in place and getViews is skipped.
                    for (i in 0..jsonArray.length() - 1) {
                        jsonObjectstatic =
                            jsonArray.getJSONObject(i).getJSONObject("statistics")
                        views = jsonObjectstatic.getString("viewCount")
                        list?.get(i)?.videoViews = views.toInt()

                        // With a null list, the id passed to updateVideoViews falls back to 0.
                        MyDB.getDb(context)?.bookmarkDao()
                            ?.updateVideoViews(list?.get(i)?.videoId ?: 0, views.toInt())

                        Log.d("VIDEO_VIEWS", views.toInt().toString())
                    }
                    getViews.invoke("")
                }
            } catch (e: Exception) {
                // Parsing and update failures end here. Unlike a missing items array, they do not
                // reach onError, so getViews is not invoked.
                Log.d("Rx_Exception", e.localizedMessage)
            }
            return jsonObject
        }

    }

    /**
     * Sends the same listing request as getCategoryVideos, adding a sub-category slug. Results are
     * delivered through LiveData instead of a callback, and no view-count request follows.
     */
    fun getCategoryVideosList(
        compositeDisposable: CompositeDisposable,
        context: Context, video_category_slug: String, page: Int,
        categoryVideoFailure: MutableLiveData<String>,
        pageNumber: MutableLiveData<Int>,
        videoResponseSuccess: MutableLiveData<ArrayList<VideoModel>>,
        videoResponseFailure: MutableLiveData<String>,
        onlyBackground: Boolean,
        video_sub_category_slug: String
    ) {
        // Resets categoryVideoFailure to an empty string before each request; nothing here posts
        // to it afterwards.
        categoryVideoFailure.postValue("")
        val map = HashMap<String, String>()
        map.put("video_category_slug", video_category_slug)
        map.put("video_sub_category_slug", video_sub_category_slug)
        map.put("page", page.toString()+"")
        FastNetworking.makeCallPost(API_VIDEO_LISTING, tag, map, true, context)
            .map(
                CategoryVideosListMapper(
                    context,
                    onlyBackground,
                    pageNumber,
                    videoResponseSuccess,
                    videoResponseFailure
                )
            )
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable lets whoever owns compositeDisposable cancel the
                    // request by disposing or clearing it.
                    compositeDisposable.add(d)
                }

                override fun onNext(jsonObject: JSONObject) {
                }

                // Request-level failures are posted regardless of onlyBackground, unlike failures
                // inside the mapper.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag, e)
                    videoResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * Parses and stores one listing page. It posts last_page, the parsed list or an error message
     * only when onlyBackground is true; otherwise its only effect is the database inserts.
     */
    class CategoryVideosListMapper(
        private val context: Context,
        private val onlyBackground: Boolean,
        private val pageNumber: MutableLiveData<Int>,
        private val videoResponseSuccess: MutableLiveData<ArrayList<VideoModel>>,
        private val videoResponseFailure: MutableLiveData<String>,
    ) :
        Function<JSONObject, JSONObject> {
        override fun apply(jsonObject: JSONObject): JSONObject {
            try {

                if (FastNetworking.isSuccess(context, jsonObject)) {
                    Log.d("Rx_Response", jsonObject.toString())

                    val _data = jsonObject.getJSONObject("_data")
                    val category_videos = _data.getJSONObject("category_videos")
                    var videos: JSONArray
                    // Falls back to sub_videos when videos is absent or not an array; if both are
                    // missing, the second getJSONArray throws into the outer catch.
                    try {
                        videos = category_videos.getJSONArray("videos")
                    } catch (e: Exception) {
                        videos = category_videos.getJSONArray("sub_videos")
                    }
                    val videoModelList = ArrayList<VideoModel>()
                    var videoModel: VideoModel
                    var jsonObjectVideos: JSONObject

                    var bookmarkId = 0
                    var bookmarkTypeId = 0
                    var video_category_id = 0
                    var video_id = 0
                    var faculty_id = 0; var title = ""
                    var hindi_title = ""; var youtube_url = ""
                    var vimeo_url = "";var is_live = false
                    var description = ""; var hindi_description = ""
                    var thumbnail = ""; var duration = ""; var durationText = ""
                    var created_at = "";var timeAgo = ""
                    var has_bookmark = false; var is_current_affair: Boolean


                    // Parsing, the reused loop variables and the per-video insert match
                    // CategoryVideosMapper, but afterwards nothing is compared, pruned or sent to
                    // YouTube.
                    for (index in 0..videos.length() - 1) {
                        jsonObjectVideos = videos.getJSONObject(index)
                        video_id = jsonObjectVideos.getInt("id")
                        bookmarkId = getBookmarksValue(jsonObjectVideos, "id")
                        bookmarkTypeId = getBookmarksValue(jsonObjectVideos, "bookmark_type_id")
                        video_category_id = jsonObjectVideos.getInt("video_category_id")
                        faculty_id = jsonObjectVideos.optInt("faculty_id", 0)
                        title = jsonObjectVideos.optString("title", "")
                        hindi_title = jsonObjectVideos.optString("hindi_title", "")
                        youtube_url = jsonObjectVideos.optString("youtube_url", "")
                        vimeo_url = jsonObjectVideos.optString("vimeo_url", "")
                        is_live = jsonObjectVideos.getBoolean("is_live")
                        description = jsonObjectVideos.optString("description")
                        hindi_description = jsonObjectVideos.optString("hindi_description")
                        thumbnail = jsonObjectVideos.optString("thumbnail", "")
                        duration = jsonObjectVideos.optString("duration", "")
                        durationText = MyApplication.convertTimeIntoDuration(duration)
                        created_at = jsonObjectVideos.optString("created_at")
                        timeAgo = TimeAgo.DateDifference(MyApplication.convertDateToLong(created_at))
                        has_bookmark = getBookmarksValue(jsonObjectVideos, "id") != 0
                        is_current_affair =
                            jsonObjectVideos.optInt("current_affair_count", 0) == 1

                        videoModel = VideoModel(
                            video_id,
                            bookmarkId,
                            bookmarkTypeId,
                            video_category_id,
                            faculty_id,
                            title,
                            hindi_title,
                            youtube_url,
                            vimeo_url,
                            is_live,
                            description,
                            hindi_description,
                            thumbnail,
                            durationText,
                            timeAgo,
                            has_bookmark,
                            is_current_affair,
                            ""

                        )
                        videoModel.videoViews = jsonObjectVideos.optInt("views")
                        videoModelList.add(videoModel)


                        MyDB.getDb(context)?.bookmarkDao()?.insertIntoVideoTable(videoModel)

                    }
                    // pageNumber is posted before the list. optInt gives 0 when last_page is
                    // missing, where the other mappers' getInt would throw.
                    if (onlyBackground) {
                        pageNumber.postValue(_data.optInt("last_page"))
                        videoResponseSuccess.postValue(videoModelList)
                    }

                } else {
                    val msg = FastNetworking.getErrorMsg(context, jsonObject)
                    Log.d("Rx_Response", msg)
                    // When onlyBackground is false, both failure paths only log.
                    if (onlyBackground)
                        videoResponseFailure.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                }
            } catch (e: Exception) {
                Log.d("Rx_Exception", e.localizedMessage)
                // localizedMessage can be null for some exceptions, so toString supplies fallback
                // text.
                if (onlyBackground) videoResponseFailure.postValue(e.localizedMessage ?: e.toString())
            }
            return jsonObject
        }

    }

    /**
     * Posts the current video's category id, video id and page to the similar-videos endpoint.
     * Like getCategoryVideos, it reports last_page through getLastPage only after the view-count
     * request ends.
     */
    fun getSimiliarVideos(
        context: Context,
        video_category_id: String,
        video_id: String,
        page: Int,
        getLastPage: (Int) -> Unit
    ) {
        val map = HashMap<String, String>()
        map.put("video_category_id", video_category_id.toString() + "")
        map.put("video_id", video_id.toString() + "")
        map.put("page", page.toString() + "")
        // An empty tag is passed here, while errors are logged under "VideoDetails".
        FastNetworking.makeCallPost(
            "https://courses.example/api/videos/similar-videos", "",
            map, true, context
        )
            .map(SimilarVideosMapper(context, getLastPage))
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(jsonObject: JSONObject) {
                }

                // Only request failures reach here; getLastPage is not called.
                override fun onError(e: Throwable) {
                    FastNetworking.logError("VideoDetails", e)
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * Parses _data.data into models, inserts each into the local table, then fetches YouTube
     * counts for them; no comparison or pruning with stored videos follows.
     */
    class SimilarVideosMapper(
        private val context: Context,
        private val getLastPage: (Int) -> Unit
    ) : Function<JSONObject, JSONObject> {
        override fun apply(jsonObject: JSONObject): JSONObject {
            Log.d("Rx_ResponseSImiliar", jsonObject.toString())
            try {
                // There is no else branch, so a response FastNetworking rejects produces no error
                // log here and getLastPage never runs.
                if (FastNetworking.isSuccess(context, jsonObject)) {
                    val _data = jsonObject.getJSONObject("_data")
                    val videoModelList = ArrayList<VideoModel>()
                    // Here the list sits under _data.data, not under category_videos as in the
                    // listing mappers.
                    val videos = _data.getJSONArray("data")
                    videoModelList.clear()

                    var bookmarkId = 0
                    var bookmarkTypeId = 0
                    var video_category_id = 0
                    var video_id = 0
                    var faculty_id = 0
                    var title = ""
                    var hindi_title = ""
                    var youtube_url = ""
                    var vimeo_url = ""
                    var is_live = false
                    var description = ""
                    var hindi_description = ""
                    var thumbnail = ""
                    var duration = ""
                    var durationText = ""
                    var created_at = ""
                    var timeAgo = ""
                    var has_bookmark = false
                    var is_current_affair: Boolean
                    var jsonObjectVideos: JSONObject
                    var videoModel: VideoModel

                    // Field parsing matches the listing mappers, except that views is not read
                    // from the response; videoViews keeps its constructed value until
                    // getVideoViews updates it.
                    for (index in 0..videos.length() - 1) {
                        jsonObjectVideos = videos.getJSONObject(index)
                        video_id = jsonObjectVideos.getInt("id")
                        bookmarkId = getBookmarksValue(jsonObjectVideos, "id")
                        bookmarkTypeId = getBookmarksValue(jsonObjectVideos, "bookmark_type_id")
                        video_category_id = jsonObjectVideos.getInt("video_category_id")
                        faculty_id = jsonObjectVideos.optInt("faculty_id", 0)
                        title = jsonObjectVideos.optString("title", "")
                        hindi_title = jsonObjectVideos.optString("hindi_title", "")
                        youtube_url = jsonObjectVideos.optString("youtube_url", "")
                        vimeo_url = jsonObjectVideos.optString("vimeo_url", "")
                        is_live = jsonObjectVideos.getBoolean("is_live")
                        description = jsonObjectVideos.optString("description")
                        hindi_description = jsonObjectVideos.optString("hindi_description")
                        thumbnail = jsonObjectVideos.optString("thumbnail", "")
                        duration = jsonObjectVideos.optString("duration", "")
                        durationText = MyApplication.convertTimeIntoDuration(duration)
                        created_at = jsonObjectVideos.optString("created_at")
                        timeAgo = TimeAgo.DateDifference(MyApplication.convertDateToLong(created_at))
                        has_bookmark = getBookmarksValue(jsonObjectVideos, "id") != 0
                        is_current_affair =
                            jsonObjectVideos.optInt("current_affair_count", 0) == 1

                        videoModel = VideoModel(
                            video_id,
                            bookmarkId,
                            bookmarkTypeId,
                            video_category_id,
                            faculty_id,
                            title,
                            hindi_title,
                            youtube_url,
                            vimeo_url,
                            is_live,
                            description,
                            hindi_description,
                            thumbnail,
                            durationText,
                            timeAgo,
                            has_bookmark,
                            is_current_affair, ""
                        )
                        videoModelList.add(videoModel)
                        val gotDb = MyDB.getDb(context)
                        // The insert's return value is only logged.
                        val res = gotDb?.bookmarkDao()?.insertIntoVideoTable(videoModel)
                        Log.d("VIDEOID_INSERT", res.toString()+"")
                    }

                    // getInt throws on a missing last_page, after every video has already been
                    // inserted.
                    val last_page = _data.getInt("last_page")
                    var sb = StringBuilder()
                    var youtubeLink1 = ""
                    videoModelList.forEach { videoModel1 ->
                        youtubeLink1 = videoModel1.youtubeUrl
                        Log.d("VIDEOSURLS", videoModel1.youtubeUrl)
                        sb.append(",${MyApplication.getVideoIdFromUrl(youtubeLink1)}")
                    }
                    // Drops the leading comma; on an empty page the builder is empty and
                    // substring(1) throws, so getLastPage is not called.
                    sb = StringBuilder(sb.substring(1))
                    var result = sb.toString()
                    Log.d("Rx_COMMASEPERATEDIDS", result)

                    // Counts are applied to videoModelList by position, and last_page goes to
                    // getLastPage once the YouTube request ends.
                    getVideoViews(context, result, videoModelList) { s -> getLastPage(last_page) }
                }
            } catch (e: Exception) {
                // Any failure in parsing, inserting or building the id list is only logged, and
                // the stream still completes normally.
                Log.d("Rx_Exception", e.localizedMessage)
            }
            return jsonObject
        }

    }
}
