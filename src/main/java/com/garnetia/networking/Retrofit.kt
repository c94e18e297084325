/*
 * Builds the Retrofit entry points against one API base URL. Two shared services run over one
 * OkHttp client, one converting bodies with Moshi and one with Gson. A factory also builds fresh
 * instances that carry basic-auth credentials. All of them adapt calls to coroutine Deferred
 * results.
 */
package com.garnetia.networking

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object Retrofit {

    /**
     * Shared by both Retrofit instances below, so Stetho and request logging apply to every call they
     * make.
     */
    private val httpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(StethoInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply {
            // BASIC logs request and response lines only, without headers or payloads.
            level = HttpLoggingInterceptor.Level.BASIC
            // Keep bearer tokens out of the logs
            redactHeader("Authorization")
        })
        .build()

    /**
     * Converts with the top-level moshi from RetrofitKt.kt, so Kotlin classes are read through its
     * reflection adapter.
     */
    private val moshiRetrofit: retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl("https://learning-portal.example/api/")
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    /**
     * RetrofitClient bound to Moshi; networkingGson exposes the same endpoint methods with Gson
     * conversion instead.
     */
    val networking: RetrofitClient? = moshiRetrofit.create(RetrofitClient::class.java)

    /**
     * Same base URL and client as moshiRetrofit; only the converter differs, so models annotated
     * for Gson can be read.
     */
    private val gsonRetrofit: retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl("https://learning-portal.example/api/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    val networkingGson: RetrofitClient? =
        gsonRetrofit.create(RetrofitClient::class.java)


    /**
     * Builds a new client and Retrofit on each call, because the credentials live in the
     * interceptor and the shared httpClient cannot carry them.
     */
    fun retrofitForRazorPay(userName: String, password: String): retrofit2.Retrofit {
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor(userName, password))
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Added after the credential interceptor, so it logs the request as that
                // interceptor leaves it.
                level = HttpLoggingInterceptor.Level.BASIC
                // Keep the basic auth credentials out of the logs
                redactHeader("Authorization")
            })
            .build()

        val readTimeoutMillis = httpClient.readTimeoutMillis
        val connectTimeoutMillis = httpClient.connectTimeoutMillis

        // Callers can still reach another host by passing an absolute address through @Url, as
        // with Urls.RAZORPAY_ORDERID.
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://learning-portal.example/api/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
