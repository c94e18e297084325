/*
 * Fills the videos screen's lists from the bookmark dao in one pass, dropping null rows at each
 * read, and hands the live videos and selected categories to the UI thread. If the database or dao
 * is unavailable, each read becomes an empty list.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.VideoListPopulator
import com.garnetia.database.MyDB
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel

/**
 * Run off the main thread: reads the stored video categories, live videos and each selected
 * category's videos into the screen's lists, then VideoListPopulator shows them.
 */
class VideosPopulateTask(val activity: VideosActivity) : Runnable {
    override fun run() {
        val dao = MyDB.getDb(activity)?.bookmarkDao()
        val videoCategoryList = dao?.fetchSelectedVideoCategory(true)?.filterNotNull() ?: emptyList()
        val allVideoCategories = dao?.fetchAllVideocategoies()?.filterNotNull() ?: emptyList()
        val liveVideos = ArrayList<VideoModel>(dao?.getLiveVideos(true)?.filterNotNull() ?: emptyList())

        activity.categoryVideos.clear()
        // categoryVideos is rebuilt with one entry per selected category, in dao order, each
        // holding the videos fetched by its category id.
        videoCategoryList.forEachIndexed { i, videoData ->
            val categoryVideo = CategoryVideoModel(videoData.categoryId, videoData.videoCategorySlug, videoData.videocategoryName)
            categoryVideo.arrayList = ArrayList()
            categoryVideo.arrayList?.addAll(dao?.fetchVideosByCategoryId(videoData.categoryId)?.filterNotNull() ?: emptyList())
            categoryVideo.arrayList?.forEach { Log.d("VIDEOARRAYLIST", "Number :$i\n$it\n") }
            activity.categoryVideos.add(categoryVideo)
        }
        // This list is appended to without clearing, unlike categoryVideos, so each run adds all
        // categories again.
        activity.arrayListVideoCategory.addAll(allVideoCategories)
        activity.runOnUiThread(VideoListPopulator(this, liveVideos, ArrayList<VideoCategoriesModel>(videoCategoryList)))
    }
}
