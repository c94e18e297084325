/*
 * Runs the app's account requests (login, registration, one-time-password and password-reset
 * steps, profile fetch and update, notification and login-info updates) and reports each outcome
 * through LiveData. Each public call starts an IO coroutine, builds a form map, and subscribes to
 * a FastNetworking observable. The chain's map step reads the JSON and posts results, and the
 * subscription is added to the caller's CompositeDisposable. Login-type successes call saveToken
 * before handleUserData, because handleUserData reads the saved access token. The reset steps
 * share a request_token in SharePref: forgotPassword or verifyMobileNumber store it, and verifyPin
 * and resetpassword read it.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.AppHelper
import com.androidnetworking.error.ANError
import com.garnetia.MyApplication
import com.garnetia.activities.HomeActivity
import com.garnetia.apiManager.FastNetworking
import com.garnetia.models.LocationModel
import com.garnetia.models.UpdateLoginModel
import com.garnetia.models.UserLogoutModel
import com.garnetia.models.UserModel
import com.garnetia.utils.SharePref
import com.evriro.mycoursemodule.CourseModule
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * No request state is kept between calls apart from the LiveData fields. Calls can therefore
 * overlap, and when two calls write the same LiveData, whichever posts last is what observers end
 * up seeing.
 */
class LoginRegisterViewModel : ViewModel() {

    /**
     * Passed to FastNetworking as the request tag and used as the log tag in every onError.
     * updateLoginInfo and updateVerify pass an empty tag to the request instead.
     */
    val tag = "REGISTERLOGIN"

    /**
     * Shared error-text channel for most calls. They reset it to an empty string before sending,
     * so observers should treat an empty value as "no error" rather than as a message to show.
     */
    val message = MutableLiveData<String>()
    /**
     * Set true by forgotPassword, verifyMobileNumber, verifyPin and registerUsingMobile on
     * success. forgotPassword and verifyPin reset it to false first.
     */
    val successResponse = MutableLiveData<Boolean>()
    /**
     * Carries the server's "_message" text after a successful password change, password reset or
     * profile update. Each of those calls resets it to an empty string first.
     */
    val successMessage = MutableLiveData<String>()
    /**
     * Written by updateVerify for both outcomes. updateLoginInfo also writes error text here, but
     * only for failures that are not ANError.
     */
    val updateVerifySuccess = MutableLiveData<String>()
    /**
     * Only ever receives true, from a successful checkMobileNumber response.
     */
    val mobileNumberExists = MutableLiveData<Boolean>()
    /**
     * Receives the error text from checkMobileNumber, both for unsuccessful responses and for
     * stream errors.
     */
    val mobileNumberNotExists = MutableLiveData<String>()
    /**
     * Filled by getUserProfile with the login status and logout source read from the profile data.
     */
    val passwordChange = MutableLiveData<UserLogoutModel>()
    /**
     * true only when updateNotificationStatus succeeds. Server refusals and network errors both
     * post false.
     */
    val notificationStatus = MutableLiveData<Boolean>()
    /**
     * This property has the same name as the updateProfile function, which Kotlin allows. It is
     * written only by updateLoginInfo.
     */
    val updateProfile=MutableLiveData<UpdateLoginModel>()
    /**
     * Set true only when updateLoginInfo fails with an ANError whose errorCode is 401.
     */
    val _error401 = MutableLiveData<Boolean>()
    /**
     * Only ever receives true, from a successful sendOtpApi call. It is never reset, so a true
     * from an earlier call stays in place.
     */
    val sendOtpResponse = MutableLiveData<Boolean>()

    /**
     * Sends the old and new password. On success the server's message goes to successMessage;
     * otherwise the error text goes to message.
     */
    fun changePassword(
        compositeDisposable: CompositeDisposable,
        oldPassword: String,
        newPassword: String,
        context: Context
    ) {

        // The work runs on Dispatchers.IO, which is off the main thread. That is why every
        // LiveData write uses postValue; setValue would throw there.
        viewModelScope.launch(Dispatchers.IO) {
            // Clears both channels first so that an observer does not replay an outcome left over
            // from an earlier call.
            message.postValue("")
            successMessage.postValue("")
            val map = HashMap<String, String>()
            map["old_password"] = oldPassword
            map["new_password"] = newPassword
            map["logout_from"] = "ANDROID"

            FastNetworking.makeCallPost(
                "https://lms.example/api/change-password",
                tag,
                map,
                true,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    // Anything thrown inside this apply, such as a ClassCastException or a
                    // JSONException, is turned by RxJava into an onError call. In that case the
                    // error text reaches message.
                    override fun apply(o: Any): JSONObject {
                        val jsonObject = o as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "SUCCESS")
                        // The server-level success flag is judged by FastNetworking.isSuccess. A
                        // response that arrives fine over HTTP but is marked unsuccessful still
                        // goes to the else branch.
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            // The default "_" keeps the posted text non-empty even when "_message"
                            // is absent. Observers can therefore tell it apart from the empty
                            // value written at reset.
                            val data = jsonObject.optString("_message", "_")
                            successMessage.postValue(data)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    // The disposable is owned by the caller's CompositeDisposable, not by
                    // viewModelScope. Clearing that composite is what stops further callbacks for
                    // this request.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // Left empty because the map step has already posted every result.
                    override fun onNext(jsonObject: JSONObject) {}
                    // Covers transport failures and exceptions thrown in the map step.
                    // FastNetworking turns the throwable into user-facing text.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Asks the server about a mobile number. Success posts true to mobileNumberExists; an
     * unsuccessful response or a stream error posts text to mobileNumberNotExists. It does not
     * clear message.
     */
    fun checkMobileNumber(
        compositeDisposable: CompositeDisposable,
        mobile_number: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["mobile_number"] = mobile_number

            FastNetworking.makeCallPost(
                "https://lms.example/api/check-mobile-number",
                tag,
                map,
                true,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(o: Any): JSONObject {
                        val jsonObject = o as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "SUCCESS")
                        // The two outcomes go to separate LiveData fields, so a screen has to
                        // observe both mobileNumberExists and mobileNumberNotExists.
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val data = jsonObject.optString("_message", "_")
                            mobileNumberExists.postValue(true)
                        } else {
                            mobileNumberNotExists.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    // Stream errors are reported on the same "not exists" channel as unsuccessful
                    // responses.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        mobileNumberNotExists.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Read-only view of _error401 for observers.
     */
    fun error401(): LiveData<Boolean> = _error401

    /**
     * Starts a password reset for an e-mail address or mobile number. It stores the returned
     * request_token so that verifyPin and resetpassword can send it back later.
     */
    fun forgotPassword(compositeDisposable: CompositeDisposable, email: String, context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            // Resetting to false lets the later true arrive as a change even if the previous
            // attempt also succeeded.
            successResponse.postValue(false)
            val map = HashMap<String, String>()
            map["email_or_mobile_number"] = email
            FastNetworking.makeCallPost(
                "https://lms.example/api/forgot-password",
                tag,
                map,
                false,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(o: Any): JSONObject {
                        val jsonObject = o as JSONObject
                        Timber.d("RESPONSE_URL => https://lms.example/api/forgot-password")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            successResponse.postValue(true)
                            // Reading "_data" with getJSONObject throws when the key is absent,
                            // and that exception is routed to onError. A missing "request_token"
                            // inside "_data" is stored as an empty string.
                            SharePref.saveSharedPreferenceStringValue(
                                "request_token",
                                jsonObject.getJSONObject("_data")
                                    .optString("request_token", "")
                            )
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Fetches the current user with a GET request and rebuilds the stored user through
     * handleUserData. It then saves the notification and logout settings and posts a
     * UserLogoutModel.
     */
    fun getUserProfile(compositeDisposable: CompositeDisposable, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {

            FastNetworking.makeCallGet("https://lms.example/api/user", tag, null, true, context)
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            Log.d("Rx_RESPONSE",jsonObject.toString())
                            // If "_data" is missing, getJSONObject throws and onError receives it.
                            // No LiveData is updated in that case.
                            val data = jsonObject.getJSONObject("_data")
                            // optJSONObject returns null when "city" is absent, and handleUserData
                            // then skips the city, state and country models.
                            val cityJsonObject =
                                jsonObject.getJSONObject("_data").optJSONObject("city")
                            // No saveToken call comes before this one, so handleUserData gives
                            // CourseModule whatever access token a previous login left in
                            // SharePref.
                            handleUserData(data, context, cityJsonObject)
                            // Set only after handleUserData returns normally. A parse failure
                            // inside it leaves the flag unchanged.
                            HomeActivity.isUserDataDownloaded = true
                            // getInt throws if "login_status" is missing. That happens after the
                            // user has already been stored, and the later preference writes and
                            // the post are then skipped.
                            val loginCondition = data.getInt("login_status")
                            SharePref.saveSharedPreferenceBooleanValue(
                                "notification_status",
                                data.optBoolean("push_notification", true)
                            )
                            // A missing "logout_from" is stored as an empty string, which replaces
                            // any earlier value.
                            var logoutFrom = data.optString("logout_from", "")
                            SharePref.saveSharedPreferenceStringValue(
                                "logout_from",
                                logoutFrom
                            )
                            val logoutModel = UserLogoutModel(
                                loginCondition,
                                logoutFrom
                            )

                            // Both branches post the same model, so observers get it for any
                            // login_status value and must inspect it themselves.
                            if (loginCondition == 0) {
                                passwordChange.postValue(logoutModel)
                            } else {
                                passwordChange.postValue(logoutModel)
                            }

                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    // Only logs the error. A failed profile fetch posts nothing to any LiveData.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                    }

                    override fun onComplete() {}
                })
        }


    }

    /**
     * Logs in with an e-mail or mobile number and a password. On success it stores the tokens and
     * the user. Only failures are posted, to message.
     */
    fun normalLogin(
        compositeDisposable: CompositeDisposable,
        email: String,
        password: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            val map = HashMap<String, String>()
            map["email_or_mobile_number"] = email
            map["password"] = password
            FastNetworking.makeCallPost("https://lms.example/api/login", tag, map, false, context)
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_Response")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            // "_data" and "user" are both required and read with getJSONObject. If
                            // either is missing, the call fails through onError and message
                            // receives the error text.
                            val userJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                            val cityJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                                    .optJSONObject("city")
                            // This must come before handleUserData, which reads "access_token"
                            // from SharePref and passes it to CourseModule.
                            saveToken(jsonObject.getJSONObject("_data"))
                            handleUserData(userJsonObject, context, cityJsonObject)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })

        }
    }

    /**
     * Registers with name, e-mail, password and mobile number, and tags the request as ANDROID
     * with the device id. Success stores tokens and the user, with no city data.
     */
    fun normalRegister(
        compositeDisposable: CompositeDisposable,
        email: String,
        password: String,
        name: String,
        mobileNumber: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            val map = HashMap<String, String>()
            map["name"] = name
            map["email"] = email
            map["password"] = password
            map["platform"] = "ANDROID"
            // The device id from MyApplication is sent as "uuid_token"; socialLogin sends it the
            // same way.
            map["uuid_token"] = MyApplication.getDeviceId(context)
            map["mobile_number"] = mobileNumber
            FastNetworking.makeCallPost(
                "https://lms.example/api/register",
                tag,
                map,
                false,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_RESPONSE")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val userJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                            saveToken(jsonObject.getJSONObject("_data"))
                            // A null city skips the location models inside handleUserData. A
                            // top-level "state" on the user can still set the state model.
                            handleUserData(userJsonObject, context, null)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })

        }
    }

    /**
     * Read-only view of passwordChange, which is filled by getUserProfile.
     */
    fun passwordChangedSuccess(): LiveData<UserLogoutModel> = passwordChange

    /**
     * Registers with a mobile number and a one-time password, then stores the tokens and the user.
     */
    fun registerUsingMobile(
        compositeDisposable: CompositeDisposable,
        mobileNumber: String,
        context: Context,
        otp: String
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            val map = HashMap<String, String>()
            map["platform"] = "ANDROID"
            map["one_time_password"] = otp
            map["mobile_number"] = mobileNumber
            FastNetworking.makeCallPost(
                "https://lms.example/api/version-2/mobile-number-register",
                tag,
                map,
                false,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val userJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                            saveToken(jsonObject.getJSONObject("_data"))
                            handleUserData(userJsonObject, context, null)
                            // Posted after the user has been stored. Of the login-type calls, this
                            // is the only one that signals success through a LiveData.
                            successResponse.postValue(true)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })

        }
    }

    /**
     * Completes a password reset using the request_token saved by an earlier forgotPassword or
     * verifyMobileNumber call, plus the one-time password and the new password.
     */
    fun resetpassword(
        compositeDisposable: CompositeDisposable,
        password: String,
        otp: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            successMessage.postValue("")
            val map = HashMap<String, String>()
            // This reads whatever token was saved last. Any saveToken call from a login after the
            // reset began would have replaced it.
            map["request_token"] =
                SharePref.getSharePreferenceStringValue("request_token")
            map["one_time_password"] = otp
            map["password"] = password
            map["logout_from"] = "ANDROID"
            FastNetworking.makeCallPost(
                "https://lms.example/api/reset-password",
                tag,
                map,
                true,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val data = jsonObject.optString("_message", "_")
                            successMessage.postValue(data)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Requests a one-time password for a mobile number. Success posts true to sendOtpResponse;
     * failures post text to message.
     */
    fun sendOtpApi(
        compositeDisposable: CompositeDisposable,
        mobileNumber: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            val map = HashMap<String, String>()
            map["mobile_number"] = mobileNumber
            FastNetworking.makeCallPost(
                "https://lms.example/api/version-2/send-otp",
                tag,
                map,
                false,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            sendOtpResponse.postValue(true)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Logs in using identity data that the caller gets from an external sign-in service. The data
     * is forwarded as given, together with the device id, and success stores the tokens and the
     * user with the city.
     */
    fun socialLogin(
        compositeDisposable: CompositeDisposable,
        id: String,
        email: String,
        name: String,
        service: String,
        platform: String,
        image: String,
        mobileNumber: String,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            val map = HashMap<String, String>()
            map["id"] = id
            map["name"] = name
            map["email"] = email
            map["service"] = service
            // Unlike the other calls, which fix "platform" to ANDROID, this one takes the platform
            // from the caller.
            map["platform"] = platform
            map["avatar"] = image
            map["mobile_number"] = mobileNumber
            map["uuid_token"] = MyApplication.getDeviceId(context)
            Log.d("LoginFlow_SocialLogin","Yes")
            // Leaves a trace in Logcat that social login was reached; the log line carries no
            // request data.
            FastNetworking.makeCallPost("https://lms.example/api/social-login", tag, map, false, context)
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_RESPONSE")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            val userJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                            val cityJsonObject =
                                jsonObject.getJSONObject("_data").getJSONObject("user")
                                    .optJSONObject("city")
                            saveToken(jsonObject.getJSONObject("_data"))
                            handleUserData(userJsonObject, context, cityJsonObject)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Sends the device id as "android_token" and reports the whole response as an
     * UpdateLoginModel. It does not check isSuccess.
     */
    fun updateLoginInfo( compositeDisposable: CompositeDisposable,context: Context){
        viewModelScope.launch(Dispatchers.IO){
            val map =AppHelper.newHashMapWithEntry("android_token",MyApplication.getDeviceId(context))
            // Sends an empty request tag instead of tag; the error log still uses tag.
            FastNetworking.makeCallPost("https://lms.example/api/user/update-login-info" ,"",map, true, context)
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        // If "_status" or "_user_status" is absent, each is read as false.
                        val status = jsonObject.optBoolean("_status",false)
                        val userStatus = jsonObject.optBoolean("_user_status",false)
                        // This local value hides the message LiveData field inside apply. A
                        // message.postValue written here would refer to this String and would not
                        // compile.
                        val message = jsonObject.optString("_message","")
                        val model = UpdateLoginModel(status,userStatus,message)
                        // Posted for every parsed response, successful or not. Observers have to
                        // read the model's flags to tell the two apart.
                        updateProfile.postValue(model)
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // ANError failures post only on errorCode 401; every other ANError code
                        // posts nothing. Failures that are not ANError send their text to
                        // updateVerifySuccess.
                        if (e is ANError) {
                            if (e.errorCode==401){
                                _error401.postValue(true)
                            }
                        } else {
                            updateVerifySuccess.postValue(
                                FastNetworking.getErrorMsg(context, e)
                            )
                        }                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Sends the push-notification setting as "1" or "0" and posts true or false to
     * notificationStatus.
     */
    fun updateNotificationStatus(compositeDisposable: CompositeDisposable,status:Boolean,  context: Context) {
        viewModelScope.launch(Dispatchers.IO){

            val map = HashMap<String,String>()
            // Example: status true sends "status"="1", and status false sends "0".
            if (status) {
                map.put("status","1")
            }else{
                map.put("status","0")
            }
            FastNetworking.makeCallPost("https://lms.example/api/user/update-notification-status",tag,map,true,context)
                .map(object :Function<Any?,JSONObject>{
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject","Rx_RESPONSE")
                        if (FastNetworking.isSuccess(context,jsonObject)){
                           notificationStatus.postValue(true)
                        }else{
                            notificationStatus.postValue(false)
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // A failed request also reports false, the same value as a server refusal.
                        notificationStatus.postValue(false)
                    }

                    override fun onComplete() {}
                })

        }
    }

    /**
     * Uploads the profile fields as a multipart request, with profileImage attached under the part
     * name "file". Because profileImage is defaulted, the arguments after it must be passed by
     * name when it is left out.
     */
    fun updateProfile(compositeDisposable: CompositeDisposable, name: String, mobileNumber:String,city_id: Int, context: Context, profileImage: File?=null, eduArray:String, email:String, state_id:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            successMessage.postValue("")
            val map = HashMap<String, String>()
            map["name"] = name
            map["mobile_number"] = mobileNumber
            // An id of 0 sends an empty "city" string; any other id sends its decimal text, for
            // example 42 becomes "42".
            if (city_id == 0) {
                map["city"] = ""
            } else {
                map["city"] = AppHelper.newBuilderWithString("").append(city_id)
                    .toString()
            }
            // Uses the same rule as city: 0 sends an empty string, and otherwise the id is sent as
            // text.
            if (state_id == 0) {
                map["state"] =""
            }else{
                map["state"] = state_id.toString()
            }
            map["email"] = email
            map["education"] = eduArray
            // Unlike makeCallPost, this observable already emits JSONObject, so the lambda below
            // needs no cast.
            FastNetworking.makeCallPostImageUploadMultipart(
                "https://lms.example/api/user/update",
                tag, map, true, context,
                profileImage, "file"
            )
                .map { jsonObject ->
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        // The "_" default matches changePassword, keeping the success text
                        // non-empty.
                        val data = jsonObject.optString("_message", "_")
                        successMessage.postValue(data)
                    } else {
                        message.postValue(
                            FastNetworking.getErrorMsg(context, jsonObject)
                        )
                    }
                    jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })

        }
    }

    /**
     * Submits a phone number for verification and reports the server's "_message" on
     * updateVerifySuccess, whatever the outcome.
     */
    fun updateVerify(compositeDisposable: CompositeDisposable ,context: Context, phoneNumber:String) {
        viewModelScope.launch(Dispatchers.IO){
            val map  = HashMap<String, String>()
            map["mobile_number"]=phoneNumber
            FastNetworking.makeCallPost("https://lms.example/api/app-verify-mobile-number","",map,true,context)
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(t: Any): JSONObject {
                        val jsonObject = t as JSONObject
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            // Both branches post the same field. getString throws if "_message" is
                            // absent, and onError then posts the error text to the same LiveData.
                            updateVerifySuccess.postValue(jsonObject.getString("_message"))
                        } else {
                            updateVerifySuccess.postValue(jsonObject.getString("_message"))
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t :JSONObject){}

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        updateVerifySuccess.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )                    }

                    override fun onComplete() {}
                })
        }
    }
    /**
     * Starts verification of a mobile number. It stores the returned request_token for verifyPin
     * and resetpassword and then signals successResponse.
     */
    fun verifyMobileNumber(compositeDisposable: CompositeDisposable ,mobileNumber:String, context: Context){
        viewModelScope.launch(Dispatchers.IO) {
            message.postValue("")
            successMessage.postValue("")
            val map = HashMap<String, String>()
            map["mobile_number"] = mobileNumber
            FastNetworking.makeCallPost(
                "https://lms.example/api/verify-mobile-number",
                tag,
                map,
                false,
                context
            )
                .map(object : Function<Any?, JSONObject> {
                    override fun apply(o: Any): JSONObject {
                        val jsonObject = o as JSONObject
                        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_RESPONSE")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            // optJSONObject returns null when "_data" is absent. The chained
                            // optString call on that null throws, and onError then receives it.
                            val data = jsonObject.optJSONObject("_data")
                                .optString("request_token", "")
                            SharePref.saveSharedPreferenceStringValue(
                                "request_token",
                                data
                            )
                            // Posted only after the token has been saved, so a verifyPin call
                            // triggered by this signal can find the token.
                            successResponse.postValue(true)
                        } else {
                            message.postValue(
                                FastNetworking.getErrorMsg(context, jsonObject)
                            )
                        }
                        return jsonObject
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {}
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)

                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )
                    }

                    override fun onComplete() {}
                })


        }
    }

    /**
     * Checks a one-time password against the saved request_token. The pin and type default to
     * empty strings, so context must be passed by name when those arguments are left out.
     */
    fun verifyPin(compositeDisposable: CompositeDisposable, pin:String="", type:String="",context: Context) {
        viewModelScope.launch(Dispatchers.IO){
            message.postValue("")
            successResponse.postValue(false)
            val map= HashMap<String , String>()
            map["type"]=type
            map["one_time_password"]=pin
            // Sends an empty value, or whatever SharePref returns, when no earlier step has saved
            // a token.
            map["request_token"]=SharePref.getSharePreferenceStringValue(
                "request_token")
            FastNetworking.makeCallPost("https://lms.example/api/verify-otp",tag,map,true,context)
                .map(object : Function<Any?, JSONObject> {
                override fun apply(t: Any): JSONObject {
                    val jsonObject=t as JSONObject
                    if (FastNetworking.isSuccess(context,jsonObject)){
                        successResponse.postValue(true)
                    }else{
                        message.postValue(
                            FastNetworking.getErrorMsg(context,jsonObject)
                        )
                    }
                    return jsonObject
                }
            })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t :JSONObject){}

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        message.postValue(
                            FastNetworking.getErrorMsg(context, e)
                        )                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Builds a UserModel from a server user object and optional city data, updates CourseModule's
     * token and user fields, and stores the model. It runs inside the Rx map step, so any
     * exception it throws ends up in the caller's onError.
     */
    private fun handleUserData(userObject: JSONObject, context: Context, cityObject: JSONObject?) {
        // "education" is required: getJSONArray throws if it is missing. An empty array produces
        // an empty education string.
        val educationArray = userObject.getJSONArray("education")
        val eduString = StringBuilder()
        // Joins the education names. For example, [{"name":"A"},{"name":"B"}] gives " A, B"; the
        // first name also gets a leading space.
        for (i in 0 until educationArray.length()) {
            if (i == 0) {
                eduString.append(" ${educationArray.getJSONObject(i).optString("name", "")}")
            } else {
                eduString.append(", ${educationArray.getJSONObject(i).optString("name", "")}")
            }
        }
        // The two verified flags are true when the trimmed timestamp text is longer than one
        // character. The active flag is true when "status" is 1 or absent.
        val userModel = UserModel(
            userObject.optString("name", ""),
            userObject.optString("email", ""),
            FastNetworking.giveEmptyIfNull(userObject.optString("email_verified_at", ""))
                .trim().length > 1,
            FastNetworking.giveEmptyIfNull(userObject.optString("mobile_number_verified_at", ""))
                .trim().length > 1,
            userObject.optInt("status", 1) == 1,
            FastNetworking.giveEmptyIfNull(userObject.optString("mobile_number", "")),
            FastNetworking.giveEmptyIfNull(userObject.optString("image", "")),
            FastNetworking.giveEmptyIfNull(userObject.optString("social_image_url", "")),
            FastNetworking.giveEmptyIfNull(userObject.optString("social_id", "")),
            eduString.toString()
        )
        // The city, its state and that state's country are read together. This happens only when
        // the caller passes city data.
        if (cityObject != null) {
            val cityModel = LocationModel(
                cityObject.optInt("id", 0),
                cityObject.optString(
                    "name", ""
                )
            )
            // "state" and its "country" are read with getJSONObject, outside any try. If either is
            // missing, the whole handleUserData call fails and the user is not stored.
            val stateModel = LocationModel(
                cityObject.getJSONObject("state").optInt("id", 0),
                cityObject.getJSONObject("state").optString(
                    "name", ""
                )
            )
            val countryModel = LocationModel(
                cityObject.getJSONObject("state").getJSONObject("country")
                    .optInt("id", 0),
                cityObject.getJSONObject("state").getJSONObject("country")
                    .optString(
                        "name", ""
                    )
            )
            userModel.selectedCityModel = cityModel
            userModel.selectedCountryModel = countryModel
            userModel.selectedStateModel = stateModel
        }
        // A top-level "state" on the user replaces the state taken from the city. For example,
        // city state id 3 with user state id 5 leaves state id 5.
        if (userObject.has("state")) {
            try {
                val stateModel = LocationModel(
                    userObject.getJSONObject("state").optInt(
                        "id",
                        0
                    ),
                    userObject.getJSONObject("state").optString(
                        "name", ""
                    )
                )
                userModel.selectedStateModel = stateModel
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.d("LoginFlow_StoreModel","$userModel")

        // Reads the token that saveToken just wrote on login paths. On the profile-fetch path it
        // reads the token left by an earlier login.
        CourseModule.accessToken = SharePref.getSharePreferenceStringValue("access_token")
        // The course module is only told about a logged-in user with a usable e-mail or phone;
        // missing values fall back to placeholders.
        if (userModel.email.trim().length > 4 || userModel.mobileNumber.trim().length > 4) {
            // This branch is reached when either trimmed value is longer than 4 characters. The
            // else branch leaves isUserLoggedIn and the user fields as they were.
            CourseModule.isUserLoggedIn = true
            // The mobile number is used only when its trimmed length is exactly 10. For example, a
            // 5-character number passes the check above but falls back to the e-mail as the user
            // id.
            CourseModule.UserModel.userId = (
                (if (userModel.mobileNumber.trim().length == 10) userModel.mobileNumber else userModel.email)
            )
            // The length is checked on the trimmed text, but the untrimmed mobile number is what
            // gets assigned.
            CourseModule.UserModel.userPhone = (
                (if (userModel.mobileNumber.trim().length == 10) userModel.mobileNumber else "7777777777")
            )
            // An e-mail of 4 characters or fewer is replaced with the fixed placeholder address.
            CourseModule.UserModel.userEmail = (
                (if (userModel.email.trim().length > 4) userModel.email else "user@mail.example")
            )
            // Called on both paths, so course details are marked for refresh whether or not the
            // user fields were set.
            CourseModule.setCourseDetailsRefreshRequired()

            UserModel.storeUserModel(context, userModel)
        } else {

            CourseModule.setCourseDetailsRefreshRequired()

            // The user model is stored on both branches, even when neither the e-mail nor the
            // phone passed the length check.
            UserModel.storeUserModel(context, userModel)
        }
    }

    /**
     * Copies both tokens from the response data into SharePref. A key that is missing is saved as
     * an empty string and overwrites the previous value.
     */
    private fun saveToken(dataObject: JSONObject) {
        val accessToken = dataObject.optString("access_token", "")
        val requestToken = dataObject.optString("request_token", "")
        SharePref.saveSharedPreferenceStringValue("access_token", accessToken)
        // This also replaces any request_token saved by forgotPassword or verifyMobileNumber.
        SharePref.saveSharedPreferenceStringValue("request_token", requestToken)
    }

    /**
     * Read-only view of message for observers.
     */
    fun getMessage(): LiveData<String> = message

    /**
     * Read-only view of sendOtpResponse.
     */
    fun getSendOtpResponse(): LiveData<Boolean> = sendOtpResponse

    /**
     * Read-only view of successMessage.
     */
    fun getSuccessMessage(): LiveData<String> = successMessage

    /**
     * Read-only view of successResponse.
     */
    fun getSuccessResponse(): LiveData<Boolean> = successResponse

    /**
     * Read-only view of the updateProfile property, which updateLoginInfo fills.
     */
    fun getUpdateProfile(): LiveData<UpdateLoginModel> = updateProfile

    /**
     * Read-only view of mobileNumberExists, which only ever holds true.
     */
    fun getMobileNumberExists(): LiveData<Boolean> {
        return mobileNumberExists
    }

    /**
     * Read-only view of mobileNumberNotExists, which holds error text from checkMobileNumber.
     */
    fun getMobileNumberNotExists(): LiveData<String> {
        return mobileNumberNotExists
    }
    /**
     * Read-only view of notificationStatus.
     */
    fun getNotificationStatus():LiveData<Boolean>{
        return notificationStatus
    }
    /**
     * Read-only view of updateVerifySuccess, which is shared by updateVerify and by
     * updateLoginInfo's errors that are not ANError.
     */
    fun getUpdateVerifySuccess():LiveData<String> = updateVerifySuccess
}
