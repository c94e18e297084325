/*
 * Fetches quiz labels for the sub-category id kept in shared preferences, saves each one to the
 * local database and publishes the list to observers. getLabelData starts a coroutine on the IO
 * dispatcher, posts the request, and parses the reply inside the Rx map step. Observers get
 * results only through labelList or responseFailure, because the subscriber's onNext does nothing.
 * The subscription belongs to the caller's CompositeDisposable.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.LabelModel
import com.garnetia.utils.SharePref
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LabelViewModel : ViewModel() {

    /**
     * Gets a whole new list on each successful call; earlier lists are replaced, not appended to.
     */
    val labelList = MutableLiveData<ArrayList<LabelModel>>()
    val responseFailure: MutableLiveData<String> = MutableLiveData()

    fun getLabelData(
        compositeDisposable: CompositeDisposable,
        context: Context,
        categorySlug: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val hashMap = HashMap<String, String>()
            // The request is keyed by the stored sub-category id as a string, e.g. 12 becomes
            // "12".
            hashMap["category_id"] = SharePref.getSharedPreferenceIntValue(
                "LocalSelectedSubCatId"
            ).toString()
            FastNetworking.makeCallPost(
                "https://app.example/api/quizzes/labels", "", hashMap, true, context)
                .map { jsonObject ->
                    try {
                        // Parsing happens only when isSuccess accepts the reply; otherwise its
                        // error message goes to responseFailure.
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val modelList: ArrayList<LabelModel> = ArrayList()
                            val listArray: JSONArray = jsonObject
                                .getJSONObject("_data").getJSONArray("labels")
                            // Each label is saved to the database and added to the list in the
                            // same pass, so the stored rows match the posted list, unless the
                            // database is null.
                            for (i in 0 until listArray.length()) {
                                val innerJsonObj = listArray.getJSONObject(i)
                                innerJsonObj.getJSONArray("quizs")
                                val id = innerJsonObj.optInt("id")
                                val sectionName = innerJsonObj.optString("name", "")
                                val hindiName = innerJsonObj.optString("hindi_name", "")
                                val servId = innerJsonObj.optInt("id")
                                val servEntitySlug = innerJsonObj.optString("slug", "")
                                val locLang = SharePref.getSharedPreferenceIntValue(
                                    "LocalSelectedSubCatId")
                                val labelAndQuizData: LabelModel = LabelModel(
                                    id, sectionName, hindiName, servId, servEntitySlug, locLang
                                )
                                // If getDb or quizDao returns null, the row is not saved but the
                                // label is still added to the list.
                                MyDB.getDb(context)?.quizDao()?.saveLabelData(labelAndQuizData)
                                modelList.add(labelAndQuizData)
                            }
                            // postValue is used because this code runs off the main thread.
                            labelList.postValue(modelList)
                        } else {
                            val msg = FastNetworking.getErrorMsg(context, jsonObject)
                            responseFailure.postValue(msg)
                        }
                    } catch (e: Exception) {
                        // A parse error is only logged and no LiveData is updated, so observers
                        // receive neither a list nor a failure message.
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage)
                    }
                    // The response is passed on unchanged, so the map step does its work only
                    // through side effects.
                    jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onError(e: Throwable) {
                        FastNetworking.logError("api", e)
                        responseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Adding the subscription to the caller's CompositeDisposable lets the
                        // caller cancel the request by clearing it.
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {}
                    override fun onNext(o: JSONObject) {
                    }
                })
        }
    }
}
