/*
 * Parses one page of current-affairs videos, writes each video to the local database, prunes
 * stored videos on the first page, and then asks Home.getVideoViews for YouTube view counts. apply
 * runs as the map step of Home.getVideosCA. Each item becomes a VideoModel that is inserted at
 * once. The API list is compared against the stored current-affairs videos. The comma-joined
 * YouTube ids then go to the views request. getLastPage and liveVideosSuccess run only inside that
 * request's callback, so the page total and the list arrive together, after the counts are
 * written.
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
import io.reactivex.functions.Function
import org.json.JSONObject

class CurrentAffairsVideosMapper(
    private val context: Context,
    private val getLastPage: (Int) -> Unit,
    private val liveVideosSuccess: MutableLiveData<ArrayList<VideoModel>>? = null,
    private val categoryVideoFailure: MutableLiveData<String>? = null,
    private val page: Int
) : Function<JSONObject, JSONObject> {
    override fun apply(response: JSONObject): JSONObject {
        try {
            // A response that FastNetworking.isSuccess rejects posts its error message to
            // categoryVideoFailure and skips all parsing, storage and callbacks.
            if (FastNetworking.isSuccess(context, response)) {
                Log.d("Rx_RESPONSE", response.toString() + "GET")
                val jsonArrayLiveVideos = response.getJSONObject("_data")
                    .getJSONObject("videos").getJSONArray("videos")
                // last_page sits directly under _data, next to the videos object rather than
                // inside it.
                val paginationData = response.getJSONObject("_data")
                val liveVideoList = ArrayList<VideoModel>()
                for (j in 0 until jsonArrayLiveVideos.length()) {
                    val liveVideosObject = jsonArrayLiveVideos.getJSONObject(j)
                    val id = liveVideosObject.getInt("id")
                    // Both bookmark values are 0 when the item has no bookmark object.
                    val bookmarksId =
                        Home.getBookmarksValue(
                            liveVideosObject,
                            "id"
                        )
                    val bookmarksTypeId =
                        Home.getBookmarksValue(liveVideosObject, "bookmark_type_id")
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
                    val boolBookMark = Home.getBookmarksValue(liveVideosObject, "id") != 0
                    // The second-to-last argument is fixed at true. VideosResponseMapper fills
                    // that same position from current_affair_count, so here every video from this
                    // endpoint is built as current affairs.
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
                        true,
                        ""
                    )
                    liveVideoList.add(videoModel)
                    // Each video is inserted as soon as it is parsed, so its row exists before the
                    // fetch and prune below run.
                    val database = MyDB.getDb(context)
                    val bookmarkDAO = database?.bookmarkDao()
                    val videos = bookmarkDAO?.insertIntoVideoTable(videoModel)

                    Log.d("VIDEOID_INSERT", "" + videos)
                    Log.d("Rx_SAVEDVIDEOS", "" + videoModel)
                    Log.d("LOGTIMEAGO", videoModel.timeAgo)
                }
                // If MyDB.getDb returns null, casting null to ArrayList throws, the catch below
                // logs it, and no callback runs for this page.
                val videos = MyDB.getDb(context)
                    ?.bookmarkDao()?.fetchCurrentAffairsVideos(true) as ArrayList<VideoModel>
                val finalList = liveVideoList + videos


                for (video in liveVideoList) {
                    android.util.Log.d("VIDEO___API", video.videoId.toString() + "\n")
                }
                for (video in videos) {
                    android.util.Log.d("VIDEO___LOCAL", video.videoId.toString() + "\n")
                }
                // Ids that occur exactly once across the API list and the stored list are kept.
                // Example: API ids [1, 2] and stored ids [2, 3] give groups 1→1 item, 2→2 items
                // and 3→1 item, so idList becomes [1, 3]. An id repeated inside one list is
                // dropped as well.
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
                // Only page 0 or 1 prunes. Later pages only insert, so their ids never reach
                // deleteUncommonItemsFromVideo.
                if (page <= 1) MyDB.getDb(context)?.bookmarkDao()?.deleteUncommonItemsFromVideo(idList)
                // Each id is prefixed with a comma, and substring(1) drops the first comma: ids a
                // and b build ",a,b" and send "a,b". On an empty page the builder stays empty, so
                // substring(1) throws and the catch ends the page without calling back.
                var videoIds: StringBuilder = StringBuilder("")

                for (i in liveVideoList) {
                    Log.d("VIDEOSURLS", i.youtubeUrl)
                    videoIds.append("," + MyApplication.getVideoIdFromUrl(i.youtubeUrl))
                }
                val lastPage = paginationData.getInt("last_page")
                val sub = videoIds.substring(1)
                Log.d("Rx_COMMASEPERATEDIDS", sub)
                // getLastPage and the success post both wait for the views callback. When YouTube
                // returns zero items, VideoViewsResponseMapper skips that callback. The page is
                // then never reported, which also stops the page chain in Home.getVideosCA.
                Home.getVideoViews(context, sub, liveVideoList) {
                    getLastPage(lastPage)
                    liveVideosSuccess?.postValue(liveVideoList)
                }

            } else {
                categoryVideoFailure?.postValue(FastNetworking.getErrorMsg(context, response))
            }
        } catch (e: Exception) {
            // Exceptions are only logged. categoryVideoFailure is not posted, and the response
            // still passes on unchanged.
            Log.d("Rx_Exception", e.localizedMessage)
        }


        return response
    }
}
