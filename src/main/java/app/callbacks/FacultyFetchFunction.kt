/*
 * Acts as an RxJava mapping step for a video-details response and passes the input through
 * unchanged as its result. On a successful response it builds a FacultyModel from
 * _data.video.faculty plus the activity's videoId, inserts it through the bookmark DAO, and posts
 * a FacultyInfoRunnable to the UI thread. Otherwise it hands the error message to
 * getVideoResponseFailure.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.FacultyModel
import io.reactivex.functions.Function
import org.json.JSONObject
import app.helpers.AppHelper

class FacultyFetchFunction<T, R>(val activity: VideoDetailsActivity,
                                 private val context: Context): Function<T,R>{

    override fun apply(t: T): R {
        // Anything other than a JSONObject throws ClassCastException here, outside the try block,
        // so the error reaches the stream.
        val jsonObject = t as JSONObject
        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_Response")
        try {
            if (FastNetworking.isSuccess(context, jsonObject)){
                val facultyObject = jsonObject.getJSONObject("_data").getJSONObject("video").getJSONObject("faculty")
                // A missing _data, video or faculty object, or a missing id, throws into the
                // catch, which skips both the save and the display.
                val id = facultyObject.getInt("id")
                val videoId = activity.videoId
                val firstName = facultyObject.optString("first_name", "")
                val lastName = facultyObject.optString("last_name", "")
                val email = facultyObject.optString("email", "")
                val designation = facultyObject.optString("designation", "")
                val totalExperience = facultyObject.optString("total_experience", "")
                val image = facultyObject.optString("image", "")
                val about = facultyObject.optString("about", "")
                val facultyModel = FacultyModel(id,videoId,firstName,lastName,email,designation,
                    totalExperience,image,about)
                //Save the data to the database
                val db = MyDB.getDb(context)
                // When getDb returns null, the insert is skipped but the faculty is still shown.
                db?.bookmarkDao()?.insertIntoFacultyModel(facultyModel)
                //Show the data
                activity.runOnUiThread(FacultyInfoRunnable(this,facultyModel))
            }else{
                activity.getVideoResponseFailure(FastNetworking.getErrorMsg(context, jsonObject))
            }
        }catch (e: Exception){
            // Failures are only logged, and the response is still returned.
            Log.d("Rx_Exception", e.localizedMessage)
        }
        // This is an unchecked cast, so R must be a type that a JSONObject satisfies.
        return jsonObject as R
    } }
