/*
 * Turns a course video URL into a list of playable quality options, each a VideoQualityModel,
 * delivered through a cold Flow that emits a single list or null. The video type code picks the
 * route. YouTube links are resolved with YoutubeJExtractor on the IO dispatcher, and its callbacks
 * are bridged into the flow through a cancellable continuation. Vimeo ids are looked up through
 * networkingGson, and the returned JSON "files" array is mapped into models. Any other type is
 * passed through unchanged as one "MPD" entry, and handled failures end in a null emission rather
 * than a thrown exception.
 */
package com.evriro.mycoursemodule.utils

import android.content.Context
import android.util.Log

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.github.kotvertolet.youtubejextractor.JExtractorCallback
import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor
import com.github.kotvertolet.youtubejextractor.exception.ExtractionException
import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException
import com.github.kotvertolet.youtubejextractor.models.newModels.VideoPlayerConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.data.VideoQualityModel
import com.evriro.mycoursemodule.networking.Retrofit.networkingGson
import com.evriro.mycoursemodule.networking.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class VideoUrlExtractor(mContext: Context) {
    private val okHttpClient: OkHttpClient
    private val retrofit: Retrofit

    /**
     * Builds an OkHttp client with Stetho and body-level logging, and a Retrofit instance aimed at
     * the Vimeo API that reads responses as scalars and adapts calls to coroutines.
     */
    init {
        okHttpClient = OkHttpClient.Builder()
                .addInterceptor(StethoInterceptor())
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
                .build()

        retrofit = Retrofit.Builder().baseUrl("https://api.vimeo.com/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
        val client = retrofit.create(RetrofitClient::class.java)
    }

    /**
     * Each collection runs the route for videoType and emits one value: a list of qualities, or
     * null when a handled failure occurs.
     */
    fun getExtractedVideoModels(url: String, videoType: Int, vimeoToken: String): Flow<List<VideoQualityModel>?> {
        return flow<List<VideoQualityModel>?> {
            Log.v("VideoUrlExtractor", "getExtractedVideoModels $url   |    $videoType")
            when (videoType) {
                // The flow stays suspended here until one of the extractor callbacks, or a caught
                // exception, resumes the continuation.
                VideoTypes.YOUTUBE_VIDEO -> emit(suspendCancellableCoroutine<List<VideoQualityModel>?> { continuation ->
                    GlobalScope.launch(Dispatchers.IO) {
                        // Every failure ends the same way: the cause, if any, is printed and the
                        // flow gets null.
                        fun resumeWithNull(e: Throwable?) {
                            e?.printStackTrace()
                            // The lambda passed to resume runs only if the continuation was
                            // already cancelled when the result arrives, and it just logs the
                            // cause.
                            continuation.resume(null) {
                                Log.e("VideoUrlExtractor", "Exception $it")
                            }
                        }

                        val startIndex = url.indexOf("watch?v=")
                        if (startIndex < 0) {
                            resumeWithNull(null)
                            return@launch
                        }
                        var id = url.substring(startIndex).replace("watch?v=", "")

                        if (id.contains("&t=")) {
                            id = id.substring(0, id.indexOf("&t="))
                        }
                        val extractor = YoutubeJExtractor()
                        try {
                            // Errors reported asynchronously arrive through onError or
                            // onNetworkException. The catch blocks below only cover exceptions
                            // that extract throws directly.
                            extractor.extract(id, object : JExtractorCallback {
                                override fun onSuccess(videoPlayerConfig: VideoPlayerConfig?) {
                                    val youtubeQualityList: MutableList<VideoQualityModel> = mutableListOf()
                                    videoPlayerConfig?.streamingData?.muxedStreams?.forEach {
                                        // Keeps only muxed streams, which carry audio and video
                                        // together, that have a non-empty URL and an mp4 mime
                                        // type.
                                        if (!it.url.isNullOrEmpty() && it.mimeType?.contains("video/mp4")!!) {
                                            var shouldAdd = true
                                            // Deduplicates by height, so the first stream seen for
                                            // a height wins and later ones are skipped.
                                            youtubeQualityList.singleOrNull { v -> v.qQuality == "${it.height}p" }?.also {
                                                shouldAdd = false
                                            }
                                            if (shouldAdd) {
                                                youtubeQualityList.add(VideoQualityModel("${it.height}p", "${it.height}p", "${it.height}p", it.url!!))
                                            }
                                        }
                                    }
                                    // Sorts numerically by stripping "p", so "360p" comes before
                                    // "1080p". A plain string sort would put "1080p" first.
                                    continuation.resume(youtubeQualityList.sortedBy { it.qQuality.replace("p", "").toInt() }) {
                                        Log.e("VideoUrlExtractor", "Exception $it")
                                    }
                                }

                                override fun onError(e: Exception?) {
                                    resumeWithNull(e)
                                }

                                override fun onNetworkException(e: YoutubeRequestException?) {
                                    resumeWithNull(e)
                                }
                            })
                        } catch (e: ExtractionException) {
                            resumeWithNull(e)
                        } catch (e: YoutubeRequestException) {
                            resumeWithNull(e)
                        }
                    }
                })

                VideoTypes.VIMEO_VIDEO -> {
                    extractVimeoVideoUrl(url).collect { emit(it) }
                }
                else -> emit(mutableListOf(VideoQualityModel("MPD", "MPD", "MPD", url)))
            }
        }
    }

    /**
     * Three paths end in null: a request failure caught by the outer try, a null response, and a
     * parse failure caught by the inner try.
     */
    private fun extractVimeoVideoUrl(url: String): Flow<List<VideoQualityModel>?> {
        return flow {
            try {
                val vimeoId = getExtractedIdentifier(url)
                Log.v("VideoUrlExtractor", "getExtractedIdentifier $vimeoId")

                val hashMap: HashMap<String, String> = hashMapOf("vimeo_key" to vimeoId)

                // If networkingGson is null, vimeoData is null and the empty-response branch runs.
                // await suspends until the deferred response completes.
                val vimeoData = networkingGson?.vimeoVideoDetails(params = hashMap)?.await()

                if (vimeoData != null) {
                    CourseApplication.d("VideoUrlExtractor", "Vimeo Data $vimeoData")
                    try {
                        val list = mutableListOf<VideoQualityModel>()
                        // Expects the response to hold a "_data" object with a "files" array. Each
                        // file must have "quality" and "link", and one missing field fails the
                        // whole list rather than skipping that entry.
                        vimeoData.get("_data").asJsonObject.get("files").asJsonArray.forEach { data ->
                            val file = data.asJsonObject
                            // Height is optional and becomes an empty string when absent. It fills
                            // the first two model fields, while quality fills the third.
                            val height = if (file.has("height")) {
                                file.get("height").asString
                            } else ""
                            val quality = file.get("quality").asString
                            val link = file.get("link").asString

                            list.add(VideoQualityModel(height, height, quality, link))
                        }
                        emit(list)
                    } catch (e: Throwable) {
                        Log.v("VideoUrlExtractor", "extractVimeoVideoUrl Parsing Exc $e")
                        emit(null)
                    }
                } else {
                    Log.v("VideoUrlExtractor", "Empty Response Vimeo")
                    emit(null)
                }
            } catch (e: Throwable) {
                Log.v("VideoUrlExtractor", "extractVimeoVideoUrl Request Exc $e")
                emit(null)
            }
        }
    }

    /**
     * An all-digit string such as "123456" is returned as is, and so is an empty string. Otherwise
     * the text before the first "/" is returned, so "123456/abcdef" yields "123456".
     */
    private fun getExtractedIdentifier(url: String): String {
        return try {
            val vUrl = if (url.all { it.isDigit() }) {
                url
            } else {
                url.split("/").toTypedArray().run {
                    if (isNotEmpty())
                        get(0)
                    else
                        ""
                }
            }
            vUrl
        } catch (e: Throwable) {
            ""
        }
    }

    companion object {
        const val VIDEO_URL = "VideoUrl"
        const val VIDEO_TYPE = "VideoType"
        const val VIMEO_TOKEN = "VideoToken"
    }
}
