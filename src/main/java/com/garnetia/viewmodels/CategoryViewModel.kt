/*
 * Fetches categories, dashboard counts and deep-link package data from the server, and sends a
 * user's chosen categories back, reporting each result to the UI through LiveData. Each public
 * method except testApi starts a coroutine on Dispatchers.IO that builds an RxJava request through
 * FastNetworking, parses the JSON inside map, and calls postValue on one of the private
 * MutableLiveData fields. Screens observe those fields through the read-only LiveData getters.
 * Most calls add their Disposable to a CompositeDisposable the caller passes in, so the caller
 * owns cancelling them. Failures from most calls share failureMessage, while getSavedCategories
 * reports to its own categoryFailed channel.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.models.CategoryModel
import com.garnetia.models.DashBoardModel
import com.garnetia.models.SubCategoryModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class CategoryViewModel : ViewModel() {

    /**
     * Passed as the request tag to every FastNetworking call here except testApi, and as the tag
     * for logError.
     */
    val tag = "CATEGORYMODEL"
    /**
     * Written only by getCategories; each successful parse replaces the whole list.
     */
    private val categoriesSuccess = MutableLiveData<ArrayList<CategoryModel>>()
    /**
     * Shared by dashboard, getCategories, getPackageDataForDeepLinking and saveCategories, so an
     * observer cannot tell which call failed. getSavedCategories reports to categoryFailed instead.
     */
    private val failureMessageData = MutableLiveData<String>()
    /**
     * Written only by getSavedCategories: an empty string at the start of every call, then error
     * text if the request or its parsing fails.
     */
    private val categoryFailedData = MutableLiveData<String>()

    /**
     * Written only by dashboard, and only when the response counts as a success.
     */
    private val dashBoardData = MutableLiveData<DashBoardModel>()

    /**
     * Written only by getSavedCategories, whose models pass true in the argument positions where
     * getCategories passes false.
     */
    private val categoryListData = MutableLiveData<ArrayList<CategoryModel>>()
    /**
     * Only ever receives true; a failed save is reported through failureMessage, never as false.
     */
    private val saveCategoryData = MutableLiveData<Boolean>()

    /**
     * Receives the whole response object, unparsed, from getPackageDataForDeepLinking.
     */
    private val packageDLData = MutableLiveData<JSONObject>()

    /**
     * Read-only view of categoriesSuccess; the getters below do the same for each private field,
     * so only this class can post values.
     */
    val succes: LiveData<ArrayList<CategoryModel>>
        get() = categoriesSuccess

    val failureMessage: LiveData<String>
        get() = failureMessageData

    val categoryFailed: LiveData<String>
        get() = categoryFailedData

    val dashBoardResponse: LiveData<DashBoardModel>
        get() = dashBoardData

    val categoryArrayList: LiveData<ArrayList<CategoryModel>>
        get() = categoryListData

    val saveCategorySuccess: LiveData<Boolean>
        get() = saveCategoryData

    val packageDL: LiveData<JSONObject>
        get() = packageDLData

    /**
     * Requests dashboard counts for one category id and posts them to dashBoardResponse. A
     * non-success response posts nothing, and a transport error or an exception in map posts to
     * failureMessage. Cancelling viewModelScope does not dispose the Rx subscription; only
     * disposing compositeDisposable does.
     */
    fun dashboard(compositeDisposable: CompositeDisposable, context: Context, courseID: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val paramsHashMap = HashMap<String, String>()
            // The id is sent as its decimal string, e.g. courseID 12 becomes category_id "12".
            paramsHashMap["category_id"] = "$courseID"
            FastNetworking.makeCallPost(
                "https://portal.learnhub.example/api/dashboard",
                tag, paramsHashMap, true, context
            )
                .map {
                    Log.d("Rx_RESPONSE", it.toString())
                    if (FastNetworking.isSuccess(context, it)) {
                        // optJSONObject returns null when _data is absent or not an object; the
                        // optInt calls below then throw, and map turns that into onError, which
                        // posts to failureMessage.
                        val data = it.optJSONObject("_data")

                        // Missing counts fall back to 0, e.g. _data {"jobs":4} gives
                        // DashBoardModel(4, 0, 0).
                        val jobCount = data.optInt("jobs", 0)
                        val videoCount = data.optInt("videos", 0)
                        val currentAffairsCount = data.optInt("current_affairs", 0)

                        val dashboardModel = DashBoardModel(jobCount, videoCount, currentAffairsCount)

                        // postValue rather than setValue because this runs off the main thread; if
                        // two values are posted before the main thread runs, observers see only
                        // the last.
                        dashBoardData.postValue(dashboardModel)
                    }
                    // Returns the response unchanged, so onNext receives the same object and has
                    // nothing left to do.
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject>{
                    override fun onSubscribe(d: Disposable) {
                        // Handing the Disposable to the caller's composite lets the caller cancel
                        // the request by clearing or disposing that composite.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {

                    }

                    // Reached for errors from the request itself and for any exception thrown
                    // inside map.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // getErrorMsg turns the Throwable into text; since failureMessage is
                        // shared, this replaces any earlier message from another call.
                        failureMessageData.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {

                    }

                })
        }
    }
    /**
     * Loads every category with its subcategories and posts the list to succes; failures go to
     * failureMessage, either from the catch inside map or from onError.
     */
    fun getCategories(compositeDisposable: CompositeDisposable, context: Context) {
        // The coroutine only builds and subscribes; results arrive later through the LiveData
        // fields, not as a return value.
        viewModelScope.launch(Dispatchers.IO) {
            FastNetworking.makeCallGet(
                "https://portal.learnhub.example/api/categories",
                tag, null, true, context
            )
                .map {
                    // Exceptions thrown while parsing are caught here and not rethrown, so they
                    // never reach onError; the default error text is posted to failureMessage.
                    try {
                        if (FastNetworking.isSuccess(context, it)) {
                            try {
                                Log.d("Rx_RESPONSE", it.toString())
                                val message = it.optString("_message", "_")
                                // getJSONObject and getJSONArray throw when _data or categories is
                                // missing, so either absence ends in the catch below.
                                val data = it.getJSONObject("_data")
                                val categories = data.getJSONArray("categories")
                                val categoryList = arrayListOf<CategoryModel>()
                                for (i in 0 until categories.length()) {
                                    val categoryDetails = categories.getJSONObject(i)
                                    // getInt throws when "id" is missing or not numeric, and the
                                    // catch sits outside the loop, so one bad entry drops the
                                    // whole list. With 10 categories and a bad third one, no list
                                    // is posted.
                                    val id = categoryDetails.getInt("id")
                                    val description =
                                        FastNetworking.giveEmptyIfNull(
                                            categoryDetails.optString(
                                                "description",
                                                ""
                                            )
                                        )
                                    val name = FastNetworking.giveEmptyIfNull(
                                        categoryDetails.optString(
                                            "name",
                                            ""
                                        )
                                    )
                                    // optBoolean falls back to false when status is missing.
                                    val status = categoryDetails.optBoolean("status", false)
                                    val slug = FastNetworking.giveEmptyIfNull(
                                        categoryDetails.optString(
                                            "slug",
                                            ""
                                        )
                                    )
                                    val hindiText = categoryDetails.optString("hindi_text", "")
                                    val subCategoryStr= MyApplication.parseSubCatStr(categoryDetails)
                                    val imgUrl = categoryDetails.optString("image","")
                                    // Starts as an empty list and is replaced below only when
                                    // sub_categories is a non-empty array, so a category with no
                                    // sub_categories, or with [], keeps this empty list.
                                    val subCategoryModels = ArrayList<SubCategoryModel>()

                                    // The fifth argument is false here and true in
                                    // getSavedCategories; the same split holds for the last
                                    // SubCategoryModel argument.
                                    val model = CategoryModel(
                                        id,
                                        description,
                                        name,
                                        status,
                                        false,
                                        slug,
                                        hindiText,
                                        subCategoryModels,
                                        subCategoryStr,
                                        imgUrl
                                    )

                                    val subCategories =
                                        categoryDetails.optJSONArray("sub_categories")
                                    if (subCategories != null && subCategories.length() > 0) {
                                        val subCatModels = ArrayList<SubCategoryModel>()
                                        for (j in 0 until subCategories.length()) {
                                            val subCat = subCategories.getJSONObject(j)
                                            // getInt also throws on a bad subcategory id, which
                                            // discards the whole list the same way a bad category
                                            // id does.
                                            val subCatId = subCat.getInt("id")
                                            val subCatDesc = FastNetworking.giveEmptyIfNull(
                                                subCat.optString(
                                                    "description",
                                                    ""
                                                )
                                            )
                                            val subCatName = FastNetworking.giveEmptyIfNull(
                                                subCat.optString(
                                                    "name",
                                                    ""
                                                )
                                            )
                                            val subCatStatus = subCat.optBoolean("status", false)
                                            val subCatSlug = subCat.optString("slug", "")
                                            val subCatHindiText =
                                                subCat.optString("hindi_text", "")
                                            subCatModels.add(
                                                SubCategoryModel(
                                                    subCatId,
                                                    subCatDesc,
                                                    subCatName,
                                                    subCatStatus,
                                                    subCatSlug,
                                                    subCatHindiText,
                                                    false
                                                )
                                            )

                                        }
                                        model.subCategoryList = subCatModels
                                    }

                                    categoryList.add(model)
                                }
                                // Posted only after every entry has parsed, so observers never
                                // receive a partial list; an empty categories array posts an empty
                                // list.
                                categoriesSuccess.postValue(categoryList)
                            } catch (e: Exception) {
                                failureMessageData.postValue(context.getString(R.string.error_default))
                            }
                        } else {
                            // If getErrorMsg throws here, the catch swallows it and this call
                            // posts nothing at all.
                            try {
                                failureMessageData.postValue(FastNetworking.getErrorMsg(context, it))
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        failureMessageData.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {

                    }
                })
        }
    }


    /**
     * Looks up a package by its slug for a deep link and posts the raw response to packageDL;
     * nothing is parsed here.
     */
    fun getPackageDataForDeepLinking(compositeDisposable: CompositeDisposable,context: Context,
                                     packageSlug : String ){
        viewModelScope.launch(Dispatchers.IO) {
            val paramsHashMap = HashMap<String, String>()
            paramsHashMap["slug"] = packageSlug
            FastNetworking.makeCallPost(
                "https://portal.learnhub.example/api/version-2/packages-deeplinking", tag, paramsHashMap, true, context
            )
                .map {
                    // On a non-success response, and in onError below, the error text is posted
                    // to failureMessage.
                    if(FastNetworking.isSuccess(context, it)) {
                            // The full response object is passed on, so the observer reads
                            // whatever fields it needs from it.
                            packageDLData.postValue(it)
                        } else {
                            failureMessageData.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                        it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                       compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        failureMessageData.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {

                    }
                })
        }

    }


    /**
     * Loads the user's saved categories into categoryArrayList, reporting every failure to
     * categoryFailed rather than failureMessage.
     */
    fun getSavedCategories(compositeDisposable: CompositeDisposable, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted before the request starts, so a message left from an earlier call is
            // replaced. Because postValue coalesces, an observer may see only the later error text
            // if both are posted before the main thread runs.
            categoryFailedData.postValue("")
            FastNetworking.makeCallGet(
                "https://portal.learnhub.example/api/user/categories",
                tag, null, true, context
            )
                .map {
                    // As in getCategories, a parse failure here is reported: the catch below
                    // posts the default error text, here to categoryFailed.
                    try {
                        if (FastNetworking.isSuccess(context, it)) {
                            Log.d("Rx_RESPONSE", it.toString() + "GET")
                            val message = it.optString("_message", "_")
                            val data = it.getJSONObject("_data")
                            val categories = data.getJSONArray("categories")
                            val categoryList = arrayListOf<CategoryModel>()
                            for (i in 0 until categories.length()) {
                                val categoryDetails = categories.getJSONObject(i)
                                val id = categoryDetails.getInt("id")
                                val description =
                                    FastNetworking.giveEmptyIfNull(
                                        categoryDetails.optString(
                                            "description",
                                            ""
                                        )
                                    )
                                val name = FastNetworking.giveEmptyIfNull(
                                    categoryDetails.optString(
                                        "name",
                                        ""
                                    )
                                )
                                val status = categoryDetails.optBoolean("status", false)
                                val slug = FastNetworking.giveEmptyIfNull(
                                    categoryDetails.optString(
                                        "slug",
                                        ""
                                    )
                                )
                                val hindiText = categoryDetails.optString("hindi_text", "")
                                val subCategoryStr= MyApplication.parseSubCatStr(categoryDetails)
                                val subCategoryModels = ArrayList<SubCategoryModel>()

                                // imgUrl is not passed and the image field is not read here,
                                // unlike getCategories, so that parameter takes whatever default
                                // CategoryModel declares.
                                val model = CategoryModel(
                                    id,
                                    description,
                                    name,
                                    status,
                                    true,
                                    slug,
                                    hindiText,
                                    subCategoryModels,
                                    subCategoryStr,
                                )

                                // Same subcategory parsing as in getCategories, except each
                                // SubCategoryModel gets true as its last argument.
                                val subCategories =
                                    categoryDetails.optJSONArray("sub_categories")
                                if (subCategories != null && subCategories.length() > 0) {
                                    val subCatModels = ArrayList<SubCategoryModel>()
                                    for (j in 0 until subCategories.length()) {
                                        val subCat = subCategories.getJSONObject(j)
                                        val subCatId = subCat.getInt("id")
                                        val subCatDesc = FastNetworking.giveEmptyIfNull(
                                            subCat.optString(
                                                "description",
                                                ""
                                            )
                                        )
                                        val subCatName = FastNetworking.giveEmptyIfNull(
                                            subCat.optString(
                                                "name",
                                                ""
                                            )
                                        )
                                        val subCatStatus = subCat.optBoolean("status", false)
                                        val subCatSlug = subCat.optString("slug", "")
                                        val subCatHindiText =
                                            subCat.optString("hindi_text", "")
                                        subCatModels.add(
                                            SubCategoryModel(
                                                subCatId,
                                                subCatDesc,
                                                subCatName,
                                                subCatStatus,
                                                subCatSlug,
                                                subCatHindiText,
                                                true
                                            )
                                        )

                                    }
                                    model.subCategoryList = subCatModels
                                }

                                categoryList.add(model)
                            }
                            // Posted only when every entry has parsed; an empty categories array
                            // posts an empty list.
                            categoryListData.postValue(categoryList)
                        } else {
                            categoryFailedData.postValue(
                                FastNetworking.getErrorMsg(
                                    context,
                                    it
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Logs the exception, then posts the default error text, so a missing
                        // _data, a missing categories array and a bad id all look the same to the
                        // observer.
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage)
                        categoryFailedData.postValue(context.getString(R.string.error_default))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // Transport errors reach this channel too, so categoryFailed carries every
                        // failure of this call.
                        categoryFailedData.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {

                    }
                })
        }
    }


    /**
     * Sends the given array as the categories field of a JSON body to the same path that
     * getSavedCategories reads, and posts true on success, e.g. data [3,7] is sent as
     * {"categories":[3,7]}. There is no CompositeDisposable parameter and onSubscribe drops the
     * Disposable, so nothing here can cancel the request once started.
     */
    fun saveCategories(context: Context, data : JSONArray){
        viewModelScope.launch(Dispatchers.IO) {
            val param = JSONObject()
            param.put("categories", data)
            // The body is param as built above, not a string map as in the other calls.
            FastNetworking.makeCallPostWithJson(
                "https://portal.learnhub.example/api/user/categories",
                tag,
                param,
                true,
                context
            ).map {
                Log.d("Rx_RESPONSE", it.toString())
                if (FastNetworking.isSuccess(context, it)) {
                    saveCategoryData.postValue(true)
                } else {
                    // A non-success response goes to the shared failureMessage, the same channel
                    // that dashboard and getCategories use.
                    failureMessageData.postValue(FastNetworking.getErrorMsg(context, it))
                }
                it
            }.observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        failureMessageData.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                })
        }
    }

    /**
     * Sends one POST with an empty parameter map, an empty tag and false where the other calls
     * pass true, and only logs the response or the error. Unlike the other methods, it builds and
     * subscribes on the calling thread without viewModelScope, and its Disposable is neither kept
     * nor passed on.
     */
    fun testApi(context: Context){
        val paramsHashMap = HashMap<String, String>()
        FastNetworking.makeCallPost(
            "https://niftytrader.in/niftyaccessapi/api/NiftyPostAPI/getCompareBrokerWithId?param=edelweiss-capital,zerodha", "", paramsHashMap, false, context)
            .map {
                Log.d("RX_Response", it.toString())
                it
            }
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: JSONObject) {
                }
                override fun onError(e: Throwable) {
                    // Only logged; this method touches no LiveData field.
                    Log.d("Rx_Exception", "" + e.localizedMessage)
                }

                override fun onComplete() {
                }
            })
    }
}
