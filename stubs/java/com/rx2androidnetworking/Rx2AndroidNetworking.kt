// Stand-in for Fast Android Networking's Rx2 form 1.0.2 (com.amitshekhar.android:rx2-android-networking),
// which no registry here serves. Only what this app calls: GET with query parameters, POST with a
// url-encoded form or a JSON body, multipart upload, headers, and a JSON answer as an Observable.
// Each subscription makes the call on the client given to AndroidNetworking.initialize.
package com.rx2androidnetworking

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLConnection

object Rx2AndroidNetworking {
    @JvmStatic fun get(url: String) = Rx2ANRequest.Builder("GET", url)
    @JvmStatic fun post(url: String) = Rx2ANRequest.Builder("POST", url)
    @JvmStatic fun upload(url: String) = Rx2ANRequest.Builder("UPLOAD", url)
}

class Rx2ANRequest internal constructor(private val makeRequest: () -> Request) {

    /** One JSON object per subscription; failures arrive as ANError. */
    val jsonObjectObservable: Observable<JSONObject>
        get() = Observable.fromCallable {
            val response = try {
                AndroidNetworking.getClient().newCall(makeRequest()).execute()
            } catch (e: IOException) {
                throw ANError(e)
            } catch (e: IllegalArgumentException) {
                throw ANError(e)
            }
            response.use {
                val body = it.body?.string() ?: ""
                if (!it.isSuccessful) throw ANError(it.code, body)
                try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    throw ANError(e)
                }
            }
        }

    /**
     * The library has separate GET, POST and multipart builders; this one builder serves every
     * kind. A GET accepts body calls and drops them, and addMultipartParameter shares the form map
     * with addBodyParameter.
     */
    class Builder internal constructor(private val kind: String, private val url: String) {
        private val query = LinkedHashMap<String, String>()
        private val headers = Headers.Builder()
        private val form = LinkedHashMap<String, String>()
        private var json: JSONObject? = null
        private val files = LinkedHashMap<String, File>()

        fun addQueryParameter(params: Map<String, String>) = apply { query.putAll(params) }
        fun addHeaders(params: Map<String, String>) = apply { params.forEach { (k, v) -> headers.add(k, v) } }
        fun addHeaders(key: String, value: String) = apply { headers.add(key, value) }
        fun addBodyParameter(params: Map<String, String>) = apply { form.putAll(params) }
        fun addJSONObjectBody(body: JSONObject) = apply { json = body }
        fun addMultipartFile(key: String, file: File) = apply { files[key] = file }
        fun addMultipartParameter(params: Map<String, String>) = apply { form.putAll(params) }

        fun build() = Rx2ANRequest {
            val httpUrl = url.toHttpUrl().newBuilder()
            query.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
            Request.Builder().url(httpUrl.build()).headers(headers.build())
                .method(if (kind == "GET") "GET" else "POST", body()).build()
        }

        private fun body(): RequestBody? = when {
            kind == "GET" -> null
            kind == "UPLOAD" -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                form.forEach { (k, v) -> addFormDataPart(k, v) }
                files.forEach { (k, f) ->
                    val type = URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream"
                    addFormDataPart(k, f.name, f.asRequestBody(type.toMediaType()))
                }
            }.build()
            json != null -> json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            else -> FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        }
    }
}
