/*
 * Sets up HTTP access to one course API base URL: a shared OkHttp client feeds two Retrofit
 * instances that differ only in JSON converter, Moshi or Gson, each producing a RetrofitClient. A
 * separate factory builds a new client and Retrofit on every call, with its own interceptors and
 * body-level logging.
 */
package com.evriro.mycoursemodule.networking

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection; the MoshiConverterFactory
 * below uses this instance.
 */
val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

object Retrofit {
    // Declared before both Retrofit properties because object initializers run top to bottom and
    // those builders read this client.
    private val okHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(StethoInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply {
            // HEADERS logs request and response lines plus headers, but no bodies.
            level = HttpLoggingInterceptor.Level.HEADERS
            redactHeader("Authorization")
        })
        .build()

    private val moshiRetrofit : retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl("https://courses.example/api/")
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    //Default networking client using Retrofit+Moshi
    val networking : RetrofitClient? = moshiRetrofit.create(RetrofitClient::class.java)

    // Shares the client and base URL with moshiRetrofit, so only deserialization differs between
    // networking and networkingGson.
    private val gsonRetrofit : retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl("https://courses.example/api/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    //Alternate networking client using Retrofit+GSON
    val networkingGson : RetrofitClient? = gsonRetrofit.create(RetrofitClient::class.java)

    // Nothing is cached, so each call creates a separate OkHttpClient with its own connection
    // pool.
    fun retrofitForRazorPay(userName: String, password: String): retrofit2.Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor(userName, password))
            .addNetworkInterceptor(StethoInterceptor())
            // Keep the basic auth credentials out of the logs
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BODY also logs request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY
                redactHeader("Authorization")
            })
            .build()

        val retrofit: retrofit2.Retrofit = retrofit2.Retrofit.Builder()
            .baseUrl("https://courses.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

        return retrofit
    }


}
