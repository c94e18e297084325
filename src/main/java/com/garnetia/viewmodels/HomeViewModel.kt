/*
 * Loads the home-screen data (jobs, sliders, quizzes, category videos) and submits the enquiry
 * form, each on an IO coroutine. The jobs, slider and enquiry methods build request parameters and
 * call FastNetworking. They parse the JSON inside the Rx map step and post the results with
 * postValue into private MutableLiveData fields that the UI reads through read-only LiveData
 * getters. The quiz and category-video methods hand those private fields to Home or Videos, which
 * fill them. Every subscription's Disposable goes into the caller's CompositeDisposable, so the
 * caller decides when pending requests stop. Parsed jobs are also written to the local MyDB jobs
 * table.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.MyApplication
import com.garnetia.apiCalls.Home
import com.garnetia.apiCalls.Videos
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.JobsModel
import com.garnetia.models.JobsResponseModel
import com.garnetia.models.QuizModel
import com.garnetia.models.SliderModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.SharePref
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeViewModel  : ViewModel() {
    /**
     * Passed to FastNetworking with each request and to logError, so requests and error logs from
     * this class share this one tag.
     */
    val tag = "HOMEVIEWMODEL"
    /**
     * Never set in this class; Videos.getCategoryVideosList and Home.getQuizzes both receive it,
     * so one observer sees page numbers from either call.
     */
    private val _pageNumber =  MutableLiveData<Int>()
    val pageNumber: LiveData<Int> get() = _pageNumber
    /**
     * Failure fields carry a message string from FastNetworking.getErrorMsg, while the matching
     * success fields carry parsed models.
     */
    private val _jobsResponseFailure = MutableLiveData<String>()
    val jobsResponseFailure: LiveData<String> get() = _jobsResponseFailure
    private val _jobResponseSuccess = MutableLiveData<JobsResponseModel>()
    val jobResponseSuccess: LiveData<JobsResponseModel> get() = _jobResponseSuccess
    private val _videoResponseSuccess = MutableLiveData<ArrayList<VideoModel>>()
    val videoResponseSuccess: LiveData<ArrayList<VideoModel>> get() = _videoResponseSuccess
    private val _videoResponseFailure = MutableLiveData<String>()
    val videoResponseFailure: LiveData<String> get() = _videoResponseFailure
    private val _quizResponseSuccess = MutableLiveData<ArrayList<QuizModel>>()
    val quizResponseSuccess: LiveData<ArrayList<QuizModel>> get() = _quizResponseSuccess
    private val _quizResponseFailure = MutableLiveData<String>()
    val quizResponseFailure: LiveData<String> get() = _quizResponseFailure
    private val _categoryVideoSuccess = MutableLiveData<ArrayList<CategoryVideoModel>>()
    val categoryVideoSuccess: LiveData<ArrayList<CategoryVideoModel>> get() = _categoryVideoSuccess
    private val _categoryVideoFailure = MutableLiveData<String>()
    val categoryVideoFailure: LiveData<String> get() = _categoryVideoFailure
    /**
     * Has no failure field of its own; getCategoryVideos reports failures through
     * categoryVideoFailure.
     */
    private val _videoCategorySuccess = MutableLiveData<ArrayList<VideoCategoriesModel>>()
    val videoCategorySuccess: LiveData<ArrayList<VideoCategoriesModel>> get() = _videoCategorySuccess

    private val _videoObject = MutableLiveData<VideoModel>()
    val videoObject: LiveData<VideoModel> get() = _videoObject
    /**
     * Filled by Home.getCategoryVideos together with the two category fields above.
     */
    private val _liveVideoSuccess = MutableLiveData<ArrayList<VideoModel>>()
    val liveVideoSuccess: LiveData<ArrayList<VideoModel>> get() = _liveVideoSuccess

    private val _sliderArrayList = MutableLiveData<ArrayList<SliderModel>>()
    val sliderArrayList: LiveData<ArrayList<SliderModel>> get() = _sliderArrayList
    private val _sliderFailure = MutableLiveData<String>()
    val sliderFailure: LiveData<String> get() = _sliderFailure

    /**
     * Public and mutable, unlike the other fields; callTalkToUApi posts the server's message on
     * success and an empty string on any failure, so observers treat an empty value as failure.
     */
    val talkToUsApiSuccess = MutableLiveData<String>()


    /**
     * Returns the id of the nested bookmark object, or 0 when the key is absent or not an object;
     * for example {"bookmark":{"id":12}} gives 12 and {"bookmark":null} gives 0. A bookmark object
     * without an id makes getInt throw, which getJobs catches.
     */
    private fun getBookmarkId(jsonObject: JSONObject): Int {
        return if(jsonObject.optJSONObject("bookmark") !=null){
            jsonObject.getJSONObject("bookmark").getInt("id")
        }
        else  0
    }


    /**
     * Sends the enquiry form; its only output is talkToUsApiSuccess.
     */
    fun callTalkToUApi(compositeDisposable: CompositeDisposable, context: Context, name:String,
                        phone: String, packageId:Int, vcourseId: Int){
        viewModelScope.launch (Dispatchers.IO){
            val params = HashMap<String, String>()
            params["name"] = name
            params["mobile_number"] = phone
            // Zero means no id was given, so the key is left out of the form rather than sent as
            // "0".
            if(packageId != 0) {
                params["package_id"] = packageId.toString()
            }
            if(vcourseId != 0) {
                params["vcourse_id"] = vcourseId.toString()
            }
            // The map step does all the work and returns the response unchanged, so the observer
            // below has nothing left to do in onNext.
            FastNetworking.makeCallPost("https://courses.example/api/version-2/payment-enquiries/submit",
                tag, params, true, context)
                .map {
                    try {
                        // getString throws when _message is missing, so a reply without it posts
                        // the same empty string as a failed request.
                        talkToUsApiSuccess.postValue(it.getString("_message"))
                    }catch (e:Exception){
                        talkToUsApiSuccess.postValue("")
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject>{
                    override fun onSubscribe(d: Disposable) {
                        // The coroutine ends as soon as subscribe returns, so cancelling
                        // viewModelScope does not stop the request; only clearing the caller's
                        // CompositeDisposable does.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {}

                    // Transport errors are logged and then reported as an empty message.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        talkToUsApiSuccess.postValue("")
                    }

                    override fun onComplete() {}

                })
        }
    }


    /**
     * Hands the private MutableLiveData fields to Home so it can post straight into them.
     */
    fun getCategoryVideos(compositeDisposable: CompositeDisposable, context: Context, category_slug: String) {
        viewModelScope.launch (Dispatchers.IO) {
            Home.getCategoryVideos(
                compositeDisposable,
                context,
                _liveVideoSuccess,
                _categoryVideoSuccess,
                _videoCategorySuccess,
                _categoryVideoFailure
            )
        }
    }

    /**
     * Passes both failure fields, the shared page number and the refresh flag to Videos; which of
     * them it posts to is decided there.
     */
    fun getCategoryVideosList(
        compositeDisposable: CompositeDisposable,
        context: Context,
        video_category_slug: String,
        categoryId: Int,
        isRefresh: Boolean,
        video_sub_category_slug: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Videos.getCategoryVideosList(
                compositeDisposable,
                context,
                video_category_slug,
                categoryId,
                _categoryVideoFailure,
                _pageNumber,
                _videoResponseSuccess,
                _videoResponseFailure,
                isRefresh,
                video_sub_category_slug
            )
        }
    }

    /**
     * Fetches one page of jobs, stores it in the local jobs table and posts the list with the last
     * page number.
     */
    fun getJobs(compositeDisposable: CompositeDisposable, context: Context, page: Int, take: String) {

        viewModelScope.launch (Dispatchers.IO) {
            val params = HashMap<String, String>()
            // The page is always sent; take is added only when it is non-empty.
            params["page"] = "" + page

            if (take.length > 0){
                params.put("take", "" + take)
            }
            FastNetworking.makeCallGet("https://courses.example/api/jobs", tag, params, true, context)

                .map{
                    try {
                        // The stored jobs are replaced by the ones in this response
                        val db = MyDB.getDb(context)
                        // The stored jobs table is emptied only after a first page has parsed
                        // completely; later pages are added to the rows already stored.
                        Log.d("Rx_RESPONSE", it.toString() + "GET")
                        // When FastNetworking.isSuccess rejects the response, only its error
                        // message is posted and the stored rows stay as they were.
                        if (FastNetworking.isSuccess(context, it)) {
                            // Any missing level of _data.jobs.data throws, and the catch below
                            // turns it into a failure post.
                            val responseArr =
                                it.getJSONObject("_data").getJSONObject("jobs").getJSONArray("data")
                            // Read from the same jobs object and carried in JobsResponseModel next
                            // to the list.
                            val last_page = it
                                .getJSONObject("_data")
                                .getJSONObject("jobs")
                                .getInt("last_page")


                            val jobList = ArrayList<JobsModel>()
                            for (i in 0 until responseArr.length()) {
                                val jsonObject = responseArr.getJSONObject(i)
                                val id = jsonObject.getInt("id")
                                // The bookmark id and the flag below come from the same lookup: an
                                // id of 7 gives bId 7 and isBookmarked true, and no bookmark gives
                                // 0 and false.
                                val bId = getBookmarkId(jsonObject)
                                val title = jsonObject.optString("title", "")
                                val hindi_title = jsonObject.optString("hindi_title", "")

                                val url = jsonObject.optString("url", "")
                                val description = jsonObject.optString("description", "")
                                val hindi_description = jsonObject.optString("hindi_description", "")
                                val date = jsonObject.optString("date", "")
                                // The raw yyyy-MM-dd date is first rewritten as dd MMM yyyy and
                                // then converted to a long, so it passes through the same string
                                // as formattedDate.
                                val dateLong =
                                    MyApplication.convertStringDateToLong(
                                        MyApplication.changeDateFormat(
                                            date, "yyyy-MM-dd",
                                            "dd MMM yyyy"
                                        )
                                    )
                                val formattedDate = MyApplication.changeDateFormat(
                                    date, "yyyy-MM-dd",
                                    "dd MMM yyyy"
                                )
                                // The stored image path prefix is joined to the relative file
                                // name; a job without an image gets the bare prefix.
                                val image = SharePref.getSharePreferenceStringValue("jobs_image_path") + jsonObject.optString("image", "")
                                val status = jsonObject.optBoolean("status", false)
                                var isBookmarked: Boolean? = getBookmarkId(jsonObject) != 0
                                // Each model keeps the page it was fetched on.
                                val jobModel = JobsModel(
                                    id,
                                    bId,
                                    title,
                                    hindi_title,
                                    url,
                                    description,
                                    hindi_description,
                                    formattedDate,
                                    image,
                                    status,
                                    isBookmarked!!,
                                    page,
                                    dateLong
                                )

                                jobList.add(jobModel)
                            }

                            // The jobs are written in one batch after the whole page has parsed.
                            if (page <= 1) {
                                // A page of 0 clears the table too, because the check is page <=
                                // 1. When getDb returns null, nothing is stored but the list is
                                // still posted.
                                db?.bookmarkDao()?.removeAllJobs()
                            }
                            for (jobModel in jobList) {
                                db?.bookmarkDao()?.insertIntoJobsTable(jobModel)
                            }

                            // Posted only after the inserts above have run on this thread, so
                            // observers that then read the table find this page's rows.
                            val jobResponseModel = JobsResponseModel(jobList, last_page)

                            _jobResponseSuccess.postValue(jobResponseModel)

                        } else {
                            _jobsResponseFailure.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                    } catch (e: Exception) {
                        // A parse error here is logged and posted to jobsResponseFailure. No rows
                        // are written unless the whole page has parsed.
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage)
                        _jobsResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                    // Returned unchanged so the stream still emits the response.
                    it


                }.observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    // Only logs; jobsResponseFailure receives errors from the map step alone, not
                    // transport failures.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * packageId defaults to 0. The two empty lambdas give Home callbacks that do nothing, and
     * results arrive only through the quiz fields and _pageNumber.
     */
    fun getQuizzes(context: Context,
                   categoryId: Int,
                   labelId: String,
                   compositeDisposable: CompositeDisposable,
                   packageId: Int = 0 ){
        viewModelScope.launch ( Dispatchers.IO ) {

            Home.getQuizzes(categoryId, labelId, context, _quizResponseSuccess,
                _quizResponseFailure, compositeDisposable,packageId, {}, { a, b ->
                }, _pageNumber)
        }
    }

    fun getSliderData(compositeDisposable: CompositeDisposable, context: Context){

        viewModelScope.launch ( Dispatchers.IO )  {
            val params = HashMap<String, String>()
            // The category is the sub-category id saved in shared preferences under
            // LocalSelectedSubCatId, sent as a string.
            params["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()

            FastNetworking.makeCallPost("https://courses.example/api/sliders", tag, params, true, context)
                .map { response ->
                    try {
                        // Saved before the success check, so a feedback value above 0 marks the
                        // review as submitted even when the response is otherwise rejected.
                        if (response.has("feedback")){
                            SharePref.saveSharedPreferenceBooleanValue("is_review_submitted", response.optInt("feedback", 0) > 0)
                        }
                        Log.d("Rx_RESPONSE", response.toString() + "GET")
                        if (FastNetworking.isSuccess(context, response)) {
                            val responseArr =
                                response.getJSONObject("_data").getJSONArray("sliders")

                            val sliderList = ArrayList<SliderModel>()

                            for (i in 0 until responseArr.length()) {
                                val jsonChildObject = responseArr.getJSONObject(i)
                                val packageObj = jsonChildObject.optJSONObject("package")
                                // Sliders without a package object are skipped, so the list can be
                                // shorter than the array. A package without a category makes
                                // getJSONObject throw and posts a failure instead of any list.
                                if (packageObj != null){
                                    val categoryObj = packageObj.getJSONObject("category")
                                    val slider_id = jsonChildObject.getInt("id")
                                    // description is filled from the image key.
                                    val description = jsonChildObject.optString("image", "")
                                    val title = jsonChildObject.optString("title", "")
                                    val hindi_title =jsonChildObject.optString("hindi_title", "")
                                    val package_id = jsonChildObject.optInt("package_id", 0)
                                    val subscription_id = jsonChildObject.optInt("subscription_id", 0)
                                    val redirection = packageObj.optString("slug", "") ?: ""
                                    val main_category_id = jsonChildObject.optInt("main_category_id", 0)
                                    val category_slug = categoryObj.optString("slug", "") ?: ""
                                    // Missing prices default to 0.0.
                                    val actual_price = packageObj.optDouble("actual_price", 0.0)
                                    val sale_price = packageObj.optDouble("sale_price", 0.0)
                                    val pkgName = packageObj.optString("name", "") ?: ""

                                    val sliderModel = SliderModel(
                                        slider_id,
                                        description,
                                        title,
                                        hindi_title,
                                        package_id,
                                        subscription_id,
                                        redirection,
                                        main_category_id,
                                        category_slug,
                                        actual_price,
                                        sale_price,
                                        pkgName
                                    )
                                    sliderList.add(sliderModel)
                                }

                            }
                            // Posted even when no slider had a package, giving observers an empty
                            // list rather than a failure.
                            _sliderArrayList.postValue(sliderList)
                        } else {
                            _sliderFailure.postValue(FastNetworking.getErrorMsg(context, response))
                        }
                    } catch (e: Exception) {
                        Log.d("CATEGORYEXCEPTION", e.localizedMessage)
                        _sliderFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    response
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
                        // Unlike getJobs, transport errors here also reach sliderFailure, through
                        // the same getErrorMsg call used for parse errors.
                        _sliderFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {}
                })
        }

    }

    fun getVideosCA(compositeDisposable: CompositeDisposable, context: Context){
    }

}
