/*
 * Declares a Retrofit service whose calls return RxJava Observables of raw Response<JsonObject>,
 * so non-2xx replies arrive as items carrying their status code, not as errors. The GET methods
 * take a full @Url on each call, while the two POSTs send form fields to fixed paths.
 */
package com.garnetia.apiManager

import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiInterface {
    @GET
    fun getTestsList(@Url url: String): Observable<Response<JsonObject>>

    @GET
    fun getCategories(@Url url: String): Observable<Response<JsonObject>>

    @GET
    fun getpackages(@Url url: String): Observable<Response<JsonObject>>

    @POST("login")
    @FormUrlEncoded
    fun login(@Field("email") email: String, @Field("password") password: String
    ): Observable<Response<JsonObject>>

    @POST("social-login")
    @FormUrlEncoded
    fun socialLogin(@Field("id") id: String, @Field("name") name: String,
                    @Field("email") email: String, @Field("service") service: String
    ): Observable<Response<JsonObject>>
}
