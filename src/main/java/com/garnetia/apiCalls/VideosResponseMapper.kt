/*
 * Parses the combined videos reply into three results, stores them, and posts each through its own
 * LiveData. live_videos become VideoModels that are inserted and posted one by one, and the stored
 * live videos are then pruned against them. category_videos become CategoryVideoModels holding
 * their videos, and each category's preference flag is reset. video_categories are inserted, the
 * categories from category_videos are marked default, and stored categories are pruned before that
 * list is posted. An exception stops everything after it, while earlier writes and posts remain.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garnetia.MyApplication
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.SharePref
import com.garnetia.utils.TimeAgo
import com.garnetia.utils.VideoSubCatConverter
import io.reactivex.functions.Function
import org.json.JSONObject

class VideosResponseMapper(
    private val context: Context,
    private val liveVideosSuccess: MutableLiveData<ArrayList<VideoModel>>? = null,
    private val categoryVideosSuccess: MutableLiveData<ArrayList<CategoryVideoModel>>? = null,
    private val videoCategoriesSuccess: MutableLiveData<ArrayList<VideoCategoriesModel>>? = null,
    private val categoryVideoFailure: MutableLiveData<String>? = null
) : Function<JSONObject, JSONObject> {
    override fun apply(response: JSONObject): JSONObject {
        try {

            // A rejected response posts its error to categoryVideoFailure and touches neither the
            // database nor the other LiveData.
            if (FastNetworking.isSuccess(context, response)) {
                Log.d("Rx_Response", response.toString())
                val jsonObject = response.getJSONObject("_data")
                // Both arrays are required. A reply missing category_videos or live_videos throws
                // before any item is handled. video_categories is read later, after the first two
                // are stored and posted.
                val jsonArrayCategory = jsonObject.getJSONArray("category_videos")
                val jsonArrayLiveVideos = jsonObject.getJSONArray("live_videos")
                val liveVideoList = ArrayList<VideoModel>()
                val allVideoList = ArrayList<VideoModel>()
                val categoryListNew = ArrayList<CategoryVideoModel>()

                for (j in 0 until jsonArrayLiveVideos.length()) {
                    val liveVideosObject = jsonArrayLiveVideos.getJSONObject(j)
                    val id = liveVideosObject.getInt("id")
                    val bookmarksId =
                        Home.getBookmarksValue(liveVideosObject, "id")
                    val bookmarksTypeId =
                        Home.getBookmarksValue(liveVideosObject, "bookmark_type_id")
                    // video_category_id and is_live are read with getInt and getBoolean, so an
                    // item missing either one throws. The text fields fall back to empty strings.
                    val videoCategoryId = liveVideosObject.getInt("video_category_id")
                    val facultyId = liveVideosObject.optInt("faculty_id", 0)
                    val title = liveVideosObject.optString("title", "")
                    val hindiTitle = liveVideosObject.optString("hindi_title", "")
                    val ytUrl = liveVideosObject.optString("youtube_url", "")
                    val vUrl = liveVideosObject.optString("vimeo_url", "")
                    val isLive = liveVideosObject.getBoolean("is_live")
                    val description = liveVideosObject.optString("description")
                    val hindiDescription = liveVideosObject.optString("hindi_description")
                    val thumbnailUrl = liveVideosObject.optString("thumbnail", "")
                    val duration = liveVideosObject.optString("duration", "")
                    val finalDuration = MyApplication.convertTimeIntoDuration(duration)
                    val createdTime = liveVideosObject.optString("created_at")
                    val timeAgo = TimeAgo.DateDifference(
                        MyApplication.convertDateToLong(
                            createdTime
                        )
                    )
                    // true exactly when bookmarksId is non-zero, since both come from the same
                    // lookup.
                    val boolBookMark = Home.getBookmarksValue(liveVideosObject, "id") != 0
                    val currentAffairsCount =
                        liveVideosObject.optInt("current_affair_count", 0)
                    // Live videos count as current affairs only when current_affair_count is
                    // exactly 1. Category videos below use > 0, so a count of 2 gives false here
                    // and true there.
                    val isCurrentAffairs =
                        currentAffairsCount == 1

                    val videoModel = VideoModel(
                        id,
                        bookmarksId,
                        bookmarksTypeId,
                        videoCategoryId,
                        facultyId,
                        title,
                        hindiTitle,
                        ytUrl,
                        vUrl,
                        isLive,
                        description,
                        hindiDescription,
                        thumbnailUrl,
                        finalDuration,
                        timeAgo,
                        boolBookMark,
                        isCurrentAffairs,
                        ""
                    )
                    // video_category is required for live videos. If it is missing, this throws
                    // after earlier items were already inserted and posted.
                    val videoCategory = liveVideosObject.getJSONObject("video_category")
                    val slug = videoCategory.getString("slug")
                    videoModel.videoCategorySLug = slug
                    liveVideoList.add(videoModel)
                    val db = MyDB.getDb(context)
                    val dao = db?.bookmarkDao()
                    dao?.insertIntoVideoTable(videoModel)
                    // A copy of the list is posted after every item, so observers see it grow.
                    // postValue delivers only the latest value when several arrive before the main
                    // thread runs.
                    liveVideosSuccess?.postValue(ArrayList(liveVideoList))
                }
                // The same prune as in CurrentAffairsVideosMapper, run against
                // getLiveVideos(true): ids that occur exactly once across the API list and the
                // stored list are passed on. Example: API [4, 5] and stored [5, 6] give idList [4,
                // 6]. If getDb returns null, the cast throws and everything after it is skipped.
                val videos = MyDB.getDb(context)?.bookmarkDao()?.getLiveVideos(true) as ArrayList<VideoModel>
                val finalList = liveVideoList + videos
                for (video in liveVideoList) {
                    android.util.Log.d("VIDEO___API", video.videoId.toString() + "\n")
                }
                for (video in videos) {
                    android.util.Log.d("VIDEO___LOCAL", video.videoId.toString() + "\n")
                }
                val map = finalList.groupBy { it.videoId }
                val filteredMap = map.filterValues { it.size == 1 }
                val filteredList = ArrayList<VideoModel>()
                for ((_, values) in filteredMap) {
                    filteredList.addAll(values)
                }
                for (video in filteredList) {
                    android.util.Log.d("VIDEO___RES", video.videoId.toString() + "\n")
                }
                val idList = ArrayList<Int>()
                for (i in filteredList) {
                    idList.add(i.videoId)
                }
                // Unlike the current-affairs mapper, this prune is not gated by a page number and
                // runs on every successful reply.
                MyDB.getDb(context)?.bookmarkDao()?.deleteUncommonItemsFromVideo(idList)

                for (i in 0 until jsonArrayCategory.length()) {
                    val videoCategory = jsonArrayCategory.getJSONObject(i)
                    // Resets a per-category boolean preference keyed by the category id. Example:
                    // id 4 writes false under "video_category_id4".
                    SharePref.saveSharedPreferenceBooleanValue(
                        "video_category_id" + videoCategory.getInt("id"),
                        false
                    )
                    // CategoryVideoModel receives the slug as its second value and the name as its
                    // third.
                    val categoryId = videoCategory.getInt("id")
                    val categoryName = videoCategory.optString("slug", "")
                    val categoryTitle = videoCategory.optString("name", "")
                    val categoryModel = CategoryVideoModel(
                        categoryId,
                        categoryName,
                        categoryTitle
                    )
                    // Each category's videos are built into their own list, inserted one by one
                    // into the same table as live videos, and attached to the model before the
                    // model is added.
                    val jsonArrayVideos = videoCategory.getJSONArray("videos")
                    val categoryVideosListNew = ArrayList<VideoModel>()
                    for (j in 0 until jsonArrayVideos.length()) {
                        val jsonObjectVideos = jsonArrayVideos.getJSONObject(j)

                        // Category videos use the same field rules as live videos, except for the
                        // current-affairs test and the video_category lookup.
                        val videoId = jsonObjectVideos.getInt("id")
                        val bookmarkId =
                            Home.getBookmarksValue(jsonObjectVideos, "id")
                        val bookmarkTypeId =
                            Home.getBookmarksValue(jsonObjectVideos, "bookmark_type_id")
                        val catId = jsonObjectVideos.getInt("video_category_id")
                        val facultyId = jsonObjectVideos.optInt("faculty_id", 0)
                        val videoTitle = jsonObjectVideos.optString("title", "")
                        val videoHindiTitle = jsonObjectVideos.optString("hindi_title", "")
                        val ytUrl = jsonObjectVideos.optString("youtube_url", "")
                        val vUrl = jsonObjectVideos.optString("vimeo_url", "")
                        val isLiveVideo = jsonObjectVideos.getBoolean("is_live")
                        val videoDescription = jsonObjectVideos.optString("description")
                        val videoHindiDescription =
                            jsonObjectVideos.optString("hindi_description")
                        val videoTumbnailUrl = jsonObjectVideos.optString("thumbnail", "")
                        val videoDuration = jsonObjectVideos.optString("duration", "")
                        val videoFinalDuration =
                            MyApplication.convertTimeIntoDuration(videoDuration)
                        val videoCreatedTime = jsonObjectVideos.optString("created_at")
                        val videoTimeAgo =
                            TimeAgo.DateDifference(
                                MyApplication.convertDateToLong(
                                    videoCreatedTime
                                )
                            )
                        val videoBookMark = Home.getBookmarksValue(jsonObjectVideos, "id") != 0
                        val currentAffairsCount =   jsonObjectVideos.optInt("current_affair_count", 0)
                        val isCurrentAffairs =
                            currentAffairsCount > 0
                        val prodHazardsModelNew = VideoModel(
                            videoId,
                            bookmarkId,
                            bookmarkTypeId,
                            catId,
                            facultyId,
                            videoTitle,
                            videoHindiTitle,
                            ytUrl,
                            vUrl,
                            isLiveVideo,
                            videoDescription,
                            videoHindiDescription,
                            videoTumbnailUrl,
                            videoFinalDuration,
                            videoTimeAgo,
                            videoBookMark,
                            isCurrentAffairs,
                            ""
                        )
                        categoryVideosListNew.add(prodHazardsModelNew)
                        val database = MyDB.getDb(context)
                        val bookmarkDAO = database?.bookmarkDao()
                        bookmarkDAO?.insertIntoVideoTable(prodHazardsModelNew)

                    }
                    categoryModel.arrayList = categoryVideosListNew
                    categoryListNew.add(categoryModel)
                }
                // This list is posted once, after every category is built, unlike the live list,
                // which is posted after each item.
                categoryVideosSuccess?.postValue(categoryListNew)
                val jsonArrayCategories = jsonObject.getJSONArray("video_categories")
                val videoCategoriesList = ArrayList<VideoCategoriesModel>()
                for (i in 0 until jsonArrayCategories.length()) {
                    val jsonObjectCategories = jsonArrayCategories.getJSONObject(i)
                    // video_sub_category is required. Its JSON text is passed through
                    // VideoSubCatConverter to build the sub-category list.
                    val videoSubCat = jsonObjectCategories.getJSONArray("video_sub_category")
                    val id = jsonObjectCategories.getInt("id")
                    val categoryName = jsonObjectCategories.optString("name", "")
                    val isDefault = jsonObjectCategories.optBoolean("is_default", false)
                    val name = jsonObjectCategories.optString("slug", "")
                    val subcatdata = VideoSubCatConverter().toDeveloperList(videoSubCat.toString())
                    val videoCategoryModel = VideoCategoriesModel(
                        id,
                        categoryName,
                        isDefault,
                        name,
                        false,
                        subcatdata
                    )


                    videoCategoriesList.add(videoCategoryModel)
                    val database = MyDB.getDb(context)
                    val bookmarkDAO = database?.bookmarkDao()
                    // Each category is inserted as it is parsed, before the fetch and prune below
                    // run.
                    bookmarkDAO?.insertIntoVideoCategory(videoCategoryModel)
                }
                // Mark every category returned with videos as a default video category
                for (categoryModel in categoryListNew) {
                    val database = MyDB.getDb(context)
                    val bookmarkDAO = database?.bookmarkDao()
                    // These ids come from category_videos, not from the video_categories list just
                    // inserted.
                    bookmarkDAO?.makeVideoCategoryDefault(categoryModel.categoryId, true)
                    Log.d("SELECTEDCATEGORIES", "$categoryModel")
                }
                // Stored categories come first here. Any id that occurs exactly once across the
                // stored and API lists goes to deleteUncommonVideoCategory. Example: stored [1, 2]
                // and API [2, 3] give [1, 3].
                val videosCategories = MyDB.getDb(context)?.bookmarkDao()?.fetchAllVideocategoies() as ArrayList<VideoCategoriesModel>
                val finalListVideoCat = videosCategories + videoCategoriesList
                val mapVideoCat = finalListVideoCat.groupBy { it.categoryId }
                val filteredMapVideoCat = mapVideoCat.filterValues { it.size == 1 }
                val filteredListVideoCat = ArrayList<VideoCategoriesModel>()
                for ((_, values) in filteredMapVideoCat) {
                    filteredListVideoCat.addAll(values)
                }
                for (quiz in filteredListVideoCat) {
                    android.util.Log.d("QUIZIDS___RES", quiz.categoryId.toString() + "\n")
                }
                val idListVideoCat = ArrayList<Int>()
                for (i in filteredListVideoCat) {
                    idListVideoCat.add(i.categoryId)
                }
                MyDB.getDb(context)?.bookmarkDao()?.deleteUncommonVideoCategory(idListVideoCat)

                // The success post comes last, after the default marking and pruning. It carries
                // the models as parsed, not as re-read from the database.
                videoCategoriesSuccess?.postValue(videoCategoriesList)


            } else {
                categoryVideoFailure?.postValue(FastNetworking.getErrorMsg(context, response))
            }
        } catch (e: Exception) {
            // Exceptions are only logged. categoryVideoFailure is not posted, and anything already
            // posted or inserted remains.
            Log.d("Rx_Exception", e.localizedMessage)
        }


        return response
    }
}
