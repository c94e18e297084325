/*
 * Fetches app configuration, country, state and city lists, and a guest access token from a
 * backend, and passes the results to the UI through LiveData. Each request method launches a
 * coroutine on Dispatchers.IO and builds an Rx chain from FastNetworking. All parsing and side
 * effects happen inside map, and onNext is left empty, so the only outputs are preference writes,
 * CourseModule fields, database rows and postValue calls. Any exception thrown while parsing
 * inside map ends the chain in onError, which posts the failure to that request's error LiveData.
 * getStateList and getCityList share one error LiveData, and country and education lists come only
 * from getConfig.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.EducationModel
import com.garnetia.models.LocationModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.utils.SharePref
import com.google.gson.Gson
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.GetSetSharedPrefs
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class ConfigurationViewModel : ViewModel() {

    /**
     * Sent as the request tag with every FastNetworking call here, and used as the log tag when
     * errors are logged.
     */
    val tag: String = "HOMEMODLE"

    /**
     * Filled only by getConfig from the "country" array, and exposed read-only through country.
     */
    var countryLiveData = MutableLiveData<ArrayList<LocationModel>>()
    /**
     * Filled only by getConfig from the "eduction" array, and exposed through educations.
     */
    var educationLiveData = MutableLiveData<ArrayList<EducationModel>>()
    /**
     * Filled by getStateList when a response counts as a success.
     */
    var stateLiveData = MutableLiveData<ArrayList<LocationModel>>()
    var cityLiveData = MutableLiveData<ArrayList<LocationModel>>()
    /**
     * A getter rather than a stored value, so it returns whatever cityLiveData holds at the moment
     * it is read. Because cityLiveData is a var, reassigning it leaves observers attached to the
     * old instance without further updates. The same holds for country, educations and state.
     */
    val city: LiveData<ArrayList<LocationModel>>
        get() = cityLiveData
    /**
     * Receives false whenever a state or city request fails, either through a non-success response
     * or an exception. True is never posted here, and the shared value does not say which of the
     * two requests failed.
     */
    var locationErrorLiveData = MutableLiveData<Boolean>()

    /**
     * Full logo path built in getConfig as a folder followed by a file name.
     */
    var logo: MutableLiveData<String> = MutableLiveData()

    var icon: MutableLiveData<String> = MutableLiveData()

    /**
     * Carries the exception's localized message when getConfig fails; Throwable.localizedMessage
     * may be null.
     */
    var configError: MutableLiveData<String> = MutableLiveData()



    /**
     * Loads the cities of one state and posts them to cityLiveData. The call returns at once; the
     * result arrives later through city, or on failure through getLocationError. The subscription
     * is handed to the caller's CompositeDisposable, so disposing that container stops a pending
     * response from being processed.
     */
    fun getCityList(compositeDisposable: CompositeDisposable, context: Context, stateId: Int) {

        // postValue is used throughout instead of setValue because this block and the Rx callbacks
        // run off the main thread, where setValue would throw.
        viewModelScope.launch(Dispatchers.IO) {

            val hashMap: HashMap<String, String> = HashMap()

            // Turns the numeric id into its decimal text, so 12 becomes "12", because the
            // parameter map holds only strings.
            hashMap["state_id"] = StringBuilder().append(stateId).toString()


            FastNetworking.makeCallPost("https://app.example/api/get-city", tag, hashMap, true, context)
                .map { jsonObject ->

                    Log.d("Rx_RESPONSE", jsonObject.toString())

                    // FastNetworking decides from the response body whether the call succeeded,
                    // and only then is "_data" read as an array.
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        val jsonArray = jsonObject.getJSONArray("_data")
                        val locationModels = ArrayList<LocationModel>()

                        for (i in 0 until jsonArray.length()) {
                            // Missing fields fall back to id 0 and an empty name rather than
                            // throwing, so an incomplete entry still yields a list item. An entry
                            // that is not an object makes getJSONObject throw and sends the chain
                            // to onError.
                            val id = jsonArray.getJSONObject(i).optInt("id", 0)
                            val name = jsonArray.getJSONObject(i).optString("name", "")

                            locationModels.add(LocationModel(id, name))
                        }
                        // The whole list is replaced at once. An empty "_data" array posts an
                        // empty list, which observers receive as a valid result rather than an
                        // error.
                        cityLiveData.postValue(locationModels)
                    } else {
                        locationErrorLiveData.postValue(false)
                    }

                    // The response passes through unchanged and onNext ignores it, so map is where
                    // all the work happens.
                    return@map jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {}

                    // Registered with the caller's container so the request's lifetime is tied to
                    // it.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // Reached for network failures and for any JSONException thrown in map, for
                    // example when "_data" is not an array.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        locationErrorLiveData.postValue(false)
                    }

                    override fun onNext(response: JSONObject) {
                    }

                })
        }
    }

    /**
     * Downloads the app configuration and spreads it across SharePref, GetSetSharedPrefs,
     * CourseModule fields, the report-type table, and the logo, icon, country and education
     * LiveData. The steps run in a fixed order, and most reads use getJSONObject or getJSONArray,
     * which throw when a key is missing. A throw stops all remaining steps, so values written
     * earlier stay saved while later ones never appear. For example, if "payment_gateways" is
     * absent, the links, image paths, logo and icon are saved and posted, but the country and
     * education lists are not, and configError fires.
     */
    fun getConfig(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other requests, this one checks no success flag first; the shape of
            // "_data" is the only guard.
            FastNetworking.makeCallGet("https://app.example/api/app-configuration", tag, null, false, context)
                .map { jsonObject ->
                    val countryJsonArray: JSONArray =
                        jsonObject.getJSONObject("_data").getJSONArray("country")

                    val appConfig = jsonObject.getJSONObject("_data").getJSONObject("app_configuration")

                    val pagesData = jsonObject.getJSONObject("_data").getJSONObject("pages_data")

                    // Each page must exist as an object, but a missing "body" simply stores an
                    // empty string.
                    val aboutUS = pagesData.getJSONObject("about_us").optString("body","")
                    val termsAndCondition = pagesData.getJSONObject("term_condition").optString("body","")
                    val privacyPolicy = pagesData.getJSONObject("privacy_policy").optString("body","")

                    SharePref.saveSharedPreferenceStringValue("about_us_text",aboutUS)
                    SharePref.saveSharedPreferenceStringValue("privacy_policy_text",privacyPolicy)
                    SharePref.saveSharedPreferenceStringValue("terms_and_conditions_text",termsAndCondition)

                    // Defaults apply only when the key is absent from app_configuration. The
                    // object itself must exist, or getJSONObject above has already thrown.
                    SharePref.saveSharedPreferenceBooleanValue("label_option_quiz", appConfig.optBoolean(
                        "label_option_quiz", false))
                    // Stored under "no_of_counts_to_show_feedback", with 50 used when the server
                    // omits "feedback_views".
                    SharePref.saveSharedPreferenceIntValue("no_of_counts_to_show_feedback", appConfig.optInt(
                        "feedback_views", 50))
                    SharePref.saveSharedPreferenceStringValue("facebook_link", appConfig.optString(
                        "facebook_link", ""))
                    SharePref.saveSharedPreferenceStringValue(
                        "twitter_link",
                        appConfig.optString("twitter_link", "")
                    )
                    SharePref.saveSharedPreferenceStringValue(
                        "instagram_link",
                        appConfig.optString("instagram_link", "")
                    )
                    SharePref.saveSharedPreferenceStringValue("youtube_link", appConfig.optString(
                        "youtube_link", ""))
                    SharePref.saveSharedPreferenceStringValue(
                    "linkedin_link",
                    appConfig.optString("linkedin_link", "")
                )
                    SharePref.saveSharedPreferenceStringValue("telegram_link", appConfig.optString(
                        "telegram_link", ""))


                    // Declared as var because the same variable is reused below for the slider
                    // path, after its first value is saved as "image_path".
                    var imageUrl = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("user_image_path", "")
                    val imageUrlJob = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("jobs_image_path", "")
                    val questionImage = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("questions_image_path", "")
                    val optionImage = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("question_option_image_path", "")
                    val categoryImage = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("category_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_question",
                        questionImage
                    )
                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_option",
                        optionImage
                    )
                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_category",
                        categoryImage
                    )

                    val direction_image_path =
                        jsonObject.getJSONObject("_data").optJSONObject("image_path")
                            .optString("questions_direction_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "questions_direction_image_path",
                        direction_image_path
                    )

                    val explanation_image_path =
                        jsonObject.getJSONObject("_data").optJSONObject("image_path")
                            .optString("questions_direction_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "questions_direction_explaination",
                        explanation_image_path
                    )


                    val educationJsonArray: JSONArray =
                        jsonObject.getJSONObject("_data").getJSONArray("eduction")

                    val questionReportTypeJsonArray: JSONArray =
                        jsonObject.getJSONObject("_data").getJSONArray("question_report_types")




                    // The user image folder is saved here, before imageUrl is overwritten in the
                    // next step.
                    SharePref.saveSharedPreferenceStringValue("image_path", imageUrl)
                    SharePref.saveSharedPreferenceStringValue("jobs_image_path", imageUrlJob)

                    // From here on, imageUrl holds the slider folder, which is saved under
                    // "image_path_slider".
                    imageUrl = jsonObject.getJSONObject("_data").optJSONObject("image_path")
                        .optString("slider_image_path", "")

                    val ImagePackage = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("packages_image_path", "")

                    val ImageNotification = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("notification_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_package",
                        ImagePackage
                    )

                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_notification",
                        ImageNotification
                    )
                    SharePref.saveSharedPreferenceStringValue("image_path_slider", imageUrl)


                    val facultyPath =
                        jsonObject.getJSONObject("_data").optJSONObject("image_path")
                            .optString("faculty_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "faculty_image_path",
                        facultyPath
                    )

                    val videoCoursePath =
                        jsonObject.getJSONObject("_data").optJSONObject("image_path")
                            .optString("video_course_image_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "image_path_video_course",
                        videoCoursePath
                    )

                    val coursePdfAssignmentPath =
                        jsonObject.getJSONObject("_data").optJSONObject("image_path")
                            .optString("topic_assignment_image_path", "")


                    // Also handed to CourseModule.topicVideoPath and used to derive the
                    // input-video folder.
                    val videoCourseInputPath = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("vtopic_video_path", "")

                    SharePref.saveSharedPreferenceStringValue(
                        "vtopic_video_path",
                        videoCourseInputPath
                    )
                    // The input-video folder is derived from the topic video folder
                    runCatching {
                        // Wrapped in runCatching so a failure in GetSetSharedPrefs does not abort
                        // the configuration. Every occurrence of the folder name is rewritten, so
                        // "media/vtopic-videos/" becomes "media/vtopic-input-videos/". If the text
                        // is absent, the path is stored unchanged.
                        GetSetSharedPrefs.putData(
                            "vtopic-input-videos",
                            videoCourseInputPath.replace(
                                oldValue = "vtopic-videos",
                                newValue = "vtopic-input-videos"
                            )
                        )
                    }

                    // to save the version code
                    val playStoreVersionCode = jsonObject.getJSONObject("_data").optJSONObject(
                        "app_configuration"
                    ).optInt("android_app_version")
                    // optInt without a default yields 0 when "android_app_version" is missing or
                    // not a number.
                    SharePref.saveSharedPreferenceIntValue("app_version_from_server", playStoreVersionCode)

                    // to save if its mandatory or not
                    val isMandatory = jsonObject.getJSONObject("_data").optJSONObject(
                        "app_configuration"
                    ).optBoolean("mandatory_android_app_update", false)
                    // Saved as false unless the server sends true.
                    SharePref.saveSharedPreferenceBooleanValue("is_mandatory", isMandatory)



                    // Failures here are swallowed by runCatching, so a malformed integration entry
                    // never reaches onError; any writes made before the failure remain.
                    runCatching {
                        val thirdPartyIntegrationJSONARRAY = jsonObject
                            .getJSONObject("_data")
                            .optJSONArray("thirdPartyIntegration")
                        if(thirdPartyIntegrationJSONARRAY!=null){
                            for (i in 0 until thirdPartyIntegrationJSONARRAY.length()){
                                // "details" holds JSON encoded as a string, so it is parsed a
                                // second time into its own object.
                                val y = thirdPartyIntegrationJSONARRAY.getJSONObject(i).getString("details")
                                val detailsOBJ = JSONObject(y)
                                // Each entry overwrites both keys, so with several entries the
                                // last one that parses wins. An entry missing "youtube_api_key"
                                // still stores its Vimeo token before the throw ends the loop.
                                GetSetSharedPrefs.putData("vimeo_access_token",detailsOBJ.getString("vimeo_access_token"))
                                GetSetSharedPrefs.putData("youtube_api_key",detailsOBJ.getString("youtube_api_key"))
                            }
                        }

                    }





                    // Folder and file name are joined as plain text, so "logos/" plus "brand.png"
                    // gives "logos/brand.png". A missing part comes back from optString as an
                    // empty string, so the result may hold only the folder or only the file name.
                    val logoPath = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("company_profile_logo_path", "") +
                            jsonObject.getJSONObject("_data").getJSONObject("company_profile").optString("company_logo")


                    SharePref.saveSharedPreferenceStringValue(
                        "company_profile_logo_path",
                        logoPath
                    )

                    // Posted before the payment and list steps, so the logo reaches observers even
                    // if a later step throws.
                    logo.postValue(logoPath)

                    val iconPath = jsonObject.getJSONObject("_data").getJSONObject("image_path")
                        .optString("company_profile_icon_path", "") +
                            jsonObject.getJSONObject("_data").getJSONObject("company_profile").optString("company_icon")


                    SharePref.saveSharedPreferenceStringValue(
                        "company_profile_icon_path",
                        iconPath
                    )

                    val phone = jsonObject.getJSONObject("_data").getJSONObject(
                        "company_profile").optString("company_mobile")

                    SharePref.saveSharedPreferenceStringValue(
                        "company_phone_number",
                        phone
                    )

                    icon.postValue(iconPath)

                    // Code that reads these static fields before this point runs sees whatever
                    // values they held before.
                    CourseModule.courseImagePath = videoCoursePath
                    CourseModule.facultyImagePath = facultyPath
                    CourseModule.courseVideoPath = videoCoursePath
                    CourseModule.topicPdfAssignmentPath = coursePdfAssignmentPath
                    CourseModule.topicVideoPath = videoCourseInputPath
                    CourseModule.coursePackagePath = ImagePackage


                    // A required array: if it is missing, the chain fails here, after all earlier
                    // saves and before the country, education and report-type steps.
                    val paymentGatewaysArray = jsonObject.getJSONObject("_data")
                        .getJSONArray("payment_gateways")

                    // Counts every gateway whose status is true, including slugs other than the
                    // three matched below.
                    var enabledSdkCounter = 0
                    for (i in 0 until paymentGatewaysArray.length()) {
                        val singleGateWay = paymentGatewaysArray.getJSONObject(i)
                        val slug = singleGateWay.getString("slug")
                        // getBoolean throws unless status is a boolean or the text "true" or
                        // "false", which sends the whole configuration to onError.
                        val status = singleGateWay.getBoolean("status")

                        // paytm, razorpay, cc-avenue
                        if (slug == "paytm") CourseModule.isPaytmEnabled = status
                        if (slug == "cc-avenue") CourseModule.isCCAvenueEnabled = status
                        if (slug == "razorpay") CourseModule.isRazorPay = status

                        // "current_payment_sdk" is overwritten by each enabled gateway, so the
                        // last enabled one in array order is kept. For paytm true, razorpay false
                        // and cc-avenue true, the total is 2 and the current value is "cc-avenue".
                        // With none enabled, the total is 0 and "current_payment_sdk" keeps
                        // whatever value it held before.
                        if (status) {
                            enabledSdkCounter++
                            SharePref.saveSharedPreferenceStringValue(
                                "current_payment_sdk",
                                paymentGatewaysArray.getJSONObject(i).getString("slug")
                            )
                        }
                    }
                    SharePref.saveSharedPreferenceIntValue("total_payment_sdks", enabledSdkCounter)


                    val locationModelArrayList = ArrayList<LocationModel>()
                    val educationModelArrayList = ArrayList<EducationModel>()

                    // Country entries use the same fallbacks as the state and city lists: id 0 and
                    // an empty name when a field is missing.
                    for (i in 0 until countryJsonArray.length()) {
                        val id = countryJsonArray.getJSONObject(i).optInt("id", 0)
                        val name = countryJsonArray.getJSONObject(i).optString("name", "")

                        locationModelArrayList.add(LocationModel(id, name))
                    }

                    for (i in 0 until educationJsonArray.length()) {
                        val id = educationJsonArray.getJSONObject(i).optInt("id", 0)
                        val name = educationJsonArray.getJSONObject(i).optString("name", "")

                        educationModelArrayList.add(EducationModel(id, name, false))
                    }


                    // Education is posted before country, and both are posted only after every
                    // earlier step has succeeded.
                    educationLiveData.postValue(educationModelArrayList)
                    countryLiveData.postValue(locationModelArrayList)

                    val questionReportModelArrayList: ArrayList<QuestionReportModel> =
                        ArrayList<QuestionReportModel>()

                    // Report types are posted to no LiveData; each one is inserted into the
                    // database as it is built.
                    for (i in 0 until questionReportTypeJsonArray.length()) {

                        // This local shadows the response object inside the loop, while the return
                        // after the loop still refers to the full response.
                        val jsonObject: JSONObject =
                            questionReportTypeJsonArray.getJSONObject(i)

                        val questionReportModel = QuestionReportModel(
                            jsonObject.optInt("id"),
                            FastNetworking.giveEmptyIfNull(jsonObject.optString("name", "")),
                            false

                        )

                        questionReportModelArrayList.add(questionReportModel)

                        // The database is looked up on every iteration. If getDb yields null, the
                        // insert is skipped, but the list entry is still built.
                        val db = MyDB.getDb(context)
                        db?.mockTestDao()?.insertIntoReportType(questionReportModel)
                    }

                    Gson().toJson(questionReportModelArrayList)



                    return@map jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    // Receives network failures and every throw from the map above, so configError
                    // also fires when only part of the configuration was saved.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        configError.postValue(e.localizedMessage)
                    }

                    override fun onNext(response: JSONObject) {
                    }

                })
        }
    }


    /**
     * Read-only view of configError for observers.
     */
    fun getConfigError() : LiveData<String> = configError

    val country: LiveData<ArrayList<LocationModel>>
        get() = countryLiveData

    val educations: LiveData<ArrayList<EducationModel>>
        get() = educationLiveData


    val guestUserResponse: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Requests a guest access token for the given device token and reports only success or failure
     * through guestUserResponse.
     */
    fun getGuestUser(compositeDisposable: CompositeDisposable, context: Context, uuid_token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val hashMap: HashMap<String, String> = HashMap()

            hashMap["uuid_token"] = StringBuilder().append(uuid_token).toString()
            // The platform is always sent as the same fixed value.
            hashMap["platform"] = "ANDROID"

            Log.d("DEVICE_ID",uuid_token)

            FastNetworking.makeCallPost("https://app.example/api/guest-login", tag, hashMap, false, context)
                .map { jsonObject ->

                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        // A success response that lacks "_data.access_token" throws here and
                        // reaches onError, which posts false.
                        val token: String = jsonObject.getJSONObject("_data").getString("access_token")
                        // The token is handed to SharePref before true is posted, so an observer
                        // reacting to true can look it up.
                        SharePref.saveSharedPreferenceStringValue("access_token", token)
                        guestUserResponse.postValue(true)

                    } else {
                        guestUserResponse.postValue(false)
                    }


                    return@map jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {}
                    override fun onSubscribe(disposable: Disposable) {
                        compositeDisposable.add(disposable)
                    }

                    // Failure is posted as false on both paths, so observers cannot tell a
                    // rejected login from a network error.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        guestUserResponse.postValue(false)
                    }

                    override fun onNext(response: JSONObject) {
                    }
                })
        }
    }

    /**
     * The getters below expose the public MutableLiveData fields typed as LiveData for observers.
     */
    fun getGuestUserResponse(): LiveData<Boolean> {
        return guestUserResponse
    }

    fun getIcon() : LiveData<String>{
        return icon
    }

    fun getLocationError() : LiveData<Boolean>{
        return locationErrorLiveData
    }

    fun getLogo() : LiveData<String>{
        return logo
    }

    val state: LiveData<ArrayList<LocationModel>>
        get() = stateLiveData


    /**
     * Follows the same flow as getCityList, but is keyed by country and posts to stateLiveData.
     * Its failures share locationErrorLiveData with the city request.
     */
    fun getStateList(compositeDisposable: CompositeDisposable, context: Context, countryId: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["country_id"] = StringBuilder().append(countryId).toString()

            FastNetworking.makeCallPost("https://app.example/api/get-state", tag, hashMap, true, context)
                .map { jsonObject ->

                    Log.d("Rx_RESPONSE", jsonObject.toString())

                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        val jsonArray = jsonObject.getJSONArray("_data")
                        val locationModels = ArrayList<LocationModel>()

                        for (i in 0 until jsonArray.length()) {
                            val id = jsonArray.getJSONObject(i).optInt("id", 0)
                            val name = jsonArray.getJSONObject(i).optString("name", "")

                            locationModels.add(LocationModel(id, name))
                        }
                        stateLiveData.postValue(locationModels)
                    } else {
                        // False here and false in onError below both mean the state list did not
                        // load.
                        locationErrorLiveData.postValue(false)
                    }

                    return@map jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        locationErrorLiveData.postValue(false)
                    }

                    override fun onNext(response: JSONObject) {
                    }

                })
        }
    }
}
