/*
 * Reads YouTube view counts from a statistics reply, stores each count on the matching VideoModel
 * and in the database, and tells the caller through getViews.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log
import com.garnetia.database.MyDB
import com.garnetia.models.VideoModel
import io.reactivex.functions.Function
import org.json.JSONObject

class VideoViewsResponseMapper (private var views: String, private val getViews : (String) -> Unit, private val list :ArrayList<VideoModel> ?= null, private val context: Context): Function<JSONObject, JSONObject> {
    override fun apply(response: JSONObject): JSONObject {
        Log.d("Rx_YOUTUBERESPONSE_HOME", response.toString())
        // This line runs before the try. A reply without items throws out of apply, and the
        // onError in Home.getVideoViews then calls getViews("").
        val youtubeArray = response.getJSONArray("items")
        try {
            // With zero items neither branch runs and getViews is never called. With one item, its
            // count is also written to the list and the database.
            if (youtubeArray.length() == 1) {
                views = response.getJSONArray("items").getJSONObject(0).getJSONObject("statistics")
                    .getString("viewCount")
                list?.getOrNull(0)?.let { v ->
                    v.videoViews = views.toInt()
                    MyDB.getDb(context)?.bookmarkDao()?.updateVideoViews(v.videoId, views.toInt())
                }
                getViews(views)
            } else if (youtubeArray.length() > 1) {
                // Counts are paired with list by position: item i updates list[i]. The items must
                // therefore come back in the same order and number as the ids sent. An index past
                // the end of list throws and is caught.
                for (i in 0 until youtubeArray.length()) {
                    // viewCount is parsed with toInt. Text that is not an integer throws, and the
                    // catch reports "" after any earlier items were already stored.
                    val views = youtubeArray.getJSONObject(i).getJSONObject("statistics")
                        .getString("viewCount")
                    list?.get(i)?.videoViews = views.toInt()
                    val db = MyDB.getDb(context)
                    val dao = db?.bookmarkDao()
                    dao?.updateVideoViews(list?.get(i)?.videoId ?: 0, views.toInt())
                    Log.d("VIDEO_VIEWS",views.toInt().toString())
                }
                getViews("")
            }
        } catch(e:Exception){
            Log.d("Rx_Exception",e.localizedMessage)
            getViews("")
        }
        return response
    }
}
