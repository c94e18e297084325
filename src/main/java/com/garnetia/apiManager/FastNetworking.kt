/*
 * Builds Fast Android Networking requests through its Rx2 bridge and returns each one as an
 * Observable<JSONObject> subscribed on the io scheduler. The GET, form POST and JSON POST builders
 * share one pattern: log the request, add an Accept: application/json header, and add a Bearer
 * token from SharePref "access_token" when includeAccessToken is true. The multipart builder falls
 * back to the form POST when it has no file. The remaining helpers read "_status" and "_message"
 * from replies.
 */
package com.garnetia.apiManager

import android.content.Context
import android.util.Log

import com.androidnetworking.error.ANError
import com.garnetia.R
import com.garnetia.utils.SharePref
import com.rx2androidnetworking.Rx2AndroidNetworking

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

import org.json.JSONObject

object FastNetworking {
    /**
     * Single source of the header name, used both to set the token and to filter it out of the
     * logged headers, so the two stay matched.
     */
    fun getAUTHORIZATION() = "Authorization"

    fun makeCallGet(url: String, tag: String, hashParams: HashMap<String, String>? = HashMap<String, String>(), includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {
        val mRequest = Rx2AndroidNetworking.get(url).addQueryParameter(hashParams ?: HashMap())
        // Logging sits in a try block so that a failure while building the logged JSON cannot stop
        // the request from being sent.
        try {
            Log.d("Rx_Method", "-------GET-------")
            Log.d("Rx_Tag", url)
            Log.d("Rx_Params", "" + JSONObject(hashParams))
        } catch (e: Exception) {
        }
        val mHashHeaders: MutableMap<String, String> = HashMap()
        mHashHeaders["Accept"] = "application/json"
        // The token is read from preferences on every call, so a token stored after login is used
        // by the next request with no other step.
        if (includeAccessToken) mHashHeaders[getAUTHORIZATION()] = "Bearer " + SharePref.getSharePreferenceStringValue("access_token")
        // the access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(mHashHeaders.filterKeys { it != getAUTHORIZATION() }))
        mRequest.addHeaders(mHashHeaders)
        // The request runs when the Observable is subscribed, on an io thread. Nothing here moves
        // results back to the main thread.
        return mRequest.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }

    fun makeCallPost(url: String, tag: String, hashParams: HashMap<String, String>, includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {
        try {
            Log.d("Rx_Method_$tag", "-------POST-------")
            Log.d("Rx_Tag_$tag", url)
            Log.d("Rx_Params_$tag", "" + JSONObject(hashParams))
        } catch (e: Exception) {
        }
        val mRequest = Rx2AndroidNetworking.post(url).addBodyParameter(hashParams)
        val mHashHeaders: MutableMap<String, String> = HashMap()
        mHashHeaders["Accept"] = "application/json"
        if (includeAccessToken) mHashHeaders[getAUTHORIZATION()] = "Bearer " + SharePref.getSharePreferenceStringValue("access_token")
        // the access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(mHashHeaders.filterKeys { it != getAUTHORIZATION() }))
        mRequest.addHeaders(mHashHeaders)
        return mRequest.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }

    fun makeCallPostImageUploadMultipart(url: String, tag: String, hashParams: HashMap<String, String>, includeAccessToken: Boolean = false, context: Context, imageFile: File? = null, imageKey: String? = null): Observable<JSONObject> {
        // Multipart is used only when both the file and its key are present. If either is null the
        // call becomes a plain form POST, so a file passed without a key is not sent.
        if (imageFile != null && imageKey != null) {
            val accessToken = SharePref.getSharePreferenceStringValue("access_token")
            val mRequest = Rx2AndroidNetworking.upload(url)
            // This branch sets only the Authorization header. Unlike the other builders, it adds
            // no Accept header.
            if (includeAccessToken) mRequest.addHeaders(getAUTHORIZATION(), "Bearer $accessToken")
            Log.d("ImageUploaded", StringBuilder().append(imageKey).append(": ").append(imageFile.absolutePath).toString())
            mRequest.addMultipartFile(imageKey, imageFile)
            mRequest.addMultipartParameter(hashParams)
            try {
                Log.d("Rx_Method_$tag", "-------POST-------")
                Log.d("Rx_Tag_$tag", url)
                if (includeAccessToken) Log.d("Rx_Headers_$tag", "Authorization: Bearer ***")
                Log.d("Rx_Params_$tag", "" + JSONObject(hashParams))
            } catch (e: Exception) {
            }
            return mRequest.build().jsonObjectObservable.subscribeOn(Schedulers.io())
        }
        return makeCallPost(url, tag, hashParams, includeAccessToken, context)
    }

    fun makeCallPostWithJson(url: String, tag: String, jsonObject: JSONObject, includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {
        try {
            Log.d("Rx_Method_$tag", "-------POST-------")
            Log.d("Rx_Tag_$tag", url)
            Log.d("Rx_Params_$tag", "" + jsonObject)
        } catch (e: Exception) {
        }
        val mRequest = Rx2AndroidNetworking.post(url).addJSONObjectBody(jsonObject)
        val mHashHeaders: MutableMap<String, String> = HashMap()
        mHashHeaders["Accept"] = "application/json"
        if (includeAccessToken) mHashHeaders[getAUTHORIZATION()] = "Bearer " + SharePref.getSharePreferenceStringValue("access_token")
        // the access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(mHashHeaders.filterKeys { it != getAUTHORIZATION() }))
        mRequest.addHeaders(mHashHeaders)
        return mRequest.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }

    fun logError(tag: String, e: Throwable) {
        Log.d("RxError-$tag", "" + e)
        // ANError carries the HTTP code and the raw response body, which are logged only for that
        // type.
        if (e is ANError) Log.d("Rx-Error-$tag", StringBuilder("").append(e.errorCode).append("\n").append(e.errorBody).toString())
    }

    fun isSuccess(context: Context, jsonObject: JSONObject): Boolean {
        var isSuccess = false
        try {
            // A reply without "_status", or whose value cannot be read as true, counts as a
            // failure.
            isSuccess = jsonObject.optBoolean("_status", false)
        } catch (e: Exception) {
        }
        return isSuccess
    }

    fun getErrorMsg(context: Context, e: Throwable): String {
        var errorMsg = context.getString(R.string.error_default)
        try {
            // Only an ANError has a body to parse. For example, a body of {"_message":"Invalid
            // OTP"} yields "Invalid OTP", while a non-JSON body throws, is caught, and leaves the
            // default string.
            if (e is ANError) errorMsg = JSONObject(e.errorBody).optString("_message", context.getString(R.string.error_default))
        } catch (e: Exception) {
        }
        return errorMsg
    }

    fun getErrorMsg(context: Context, jsonObject: JSONObject): String {
        var errorMsg = context.getString(R.string.error_default)
        try {
            errorMsg = jsonObject.optString("_message", context.getString(R.string.error_default))
        } catch (e: Exception) {
        }
        return errorMsg
    }

    fun giveEmptyIfNull(str: String?): String {
        // Trims the input and returns "" for null or for the text "null" in any case. For example,
        // " NULL " gives "" and " abc " gives "abc".
        return if ("null".equals((if (str != null) str.trim().toString() else null), ignoreCase = true)) "" else str?.trim()?.toString() ?: ""
    }
}
