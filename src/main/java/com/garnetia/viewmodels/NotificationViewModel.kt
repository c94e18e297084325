/*
 * Loads one page of the user's notifications and turns each usable entry into a
 * NotificationPushModel. getNotifications sends the page number, then parses the reply inside the
 * Rx map step. On success it posts the server's last page number and then the page's list. Any
 * rejected reply, parse error or stream error becomes a message on notificationFailure. Read-only
 * LiveData views of the success and failure values are exposed as properties, and getlastPage()
 * exposes lastPage.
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
import com.garnetia.models.NotificationPushModel
import com.garnetia.utils.TimeAgo
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class NotificationViewModel : ViewModel() {
    /**
     * Sent with the request and used when logging stream errors, so both can be matched to this
     * screen.
     */
    val tag = "NOTIFICATIONS"
    val notificationSuccess = MutableLiveData<ArrayList<NotificationPushModel>>()
    val notificationFailure: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the server's last_page value from the most recent successful response.
     */
    val lastPage: MutableLiveData<Int> = MutableLiveData()

    fun getlastPage(): LiveData<Int> = lastPage

    val notificationFailureLive: LiveData<String>
        get() = notificationFailure

    val notificationSuccessLive: LiveData<ArrayList<NotificationPushModel>>
        get() = notificationSuccess

    fun getNotifications(
        compositeDisposable: CompositeDisposable,
        context: Context,
        page: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val _hashMap: HashMap<String, String> = HashMap()
            val pg: StringBuilder =
                StringBuilder().append(page.toString())
            // The page number is sent as its decimal string, e.g. page 2 becomes "2".
            _hashMap["page"] = pg.toString()
            FastNetworking.makeCallPost(
                "https://app.example/api/user/notifications", tag, _hashMap, true, context
            )
                .map { jsonObject ->
                    try {
                        // The full response is logged only after isSuccess accepts it.
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            Log.d("Rx_RESPONSE", jsonObject.toString() + "GET")
                            val preListing: JSONArray = jsonObject.getJSONObject("_data")
                                .getJSONObject("notifications").getJSONArray("data")
                            val modelList = ArrayList<NotificationPushModel>()
                            // Read with getInt, so a missing or non-numeric last_page throws, and
                            // the catch below reports the whole page as failed.
                            val LAST_PAGE_NEW = jsonObject.getJSONObject("_data")
                                .getJSONObject("notifications").getInt("last_page")
                            for (z in 0 until preListing.length()) {
                                val objAttr: JSONObject = preListing.getJSONObject(z)
                                // Entries whose notification_type_id is missing or null are
                                // skipped, so the list can be shorter than the data array, e.g. 10
                                // entries with 2 untyped give 8 models.
                                if (!objAttr.isNull("notification_type_id")) {
                                    // Type, title and description are required: if any is absent,
                                    // an exception sends the page to the catch below and no list
                                    // is posted.
                                    val notificationType: Int = objAttr.getInt("notification_type_id")
                                    val notfiTitle: String = objAttr.getString("title")
                                    val notfiDesc: String = objAttr.getString("description")
                                    // Optional fields fall back to 0 for ids and to an empty
                                    // string for text, so models are built even when these fields
                                    // are absent.
                                    val package_id: Int = objAttr.optInt("package_id", 0)
                                    val package_details: String =
                                        objAttr.optString("package_details", "")
                                    // The relative-time text is computed once, when the entry is
                                    // parsed, and is not refreshed afterwards.
                                    val timeAgo: String = TimeAgo.DateDifference(
                                        MyApplication.convertDateToLong(
                                            objAttr.optString("created_at")
                                        )
                                    )
                                    val quiz_id: Int = objAttr.optInt("quiz_id", 0)
                                    val video_id: Int = objAttr.optInt("video_id", 0)
                                    val quiz_details: String = objAttr.optString("quiz_details", "")
                                    val video_details: String = objAttr.optString("video_details", "")
                                    val imageUrl: String = objAttr.optString("image", "")
                                    val modelBody = NotificationPushModel(
                                        notificationType,
                                        notfiTitle,
                                        notfiDesc,
                                        package_id,
                                        package_details,
                                        timeAgo,
                                        quiz_id,
                                        video_id,
                                        quiz_details,
                                        video_details,
                                        imageUrl
                                    )
                                    modelList.add(modelBody)
                                }
                            }
                            // lastPage is posted before the list, and both come from the same
                            // response.
                            lastPage.postValue(LAST_PAGE_NEW)
                            notificationSuccess.postValue(modelList)
                        } else {
                            val msg = FastNetworking.getErrorMsg(context, jsonObject)
                            notificationFailure.postValue(msg)
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage)
                        notificationFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                    // The map step returns the response unchanged, and onNext ignores it; results
                    // reach observers only through the LiveData posts above.
                    jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    // Network or stream errors skip the map step entirely and are reported here.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        notificationFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    // The caller owns the subscription through its CompositeDisposable and can
                    // cancel the request by clearing it.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {}
                    override fun onNext(jsonObject: JSONObject) {}
                })
        }
    }

}
