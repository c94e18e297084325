/*
 * Gson-mapped performer row: each property is @Expose-marked and bound to an explicit JSON key,
 * with every value nullable and null by default.
 */
package com.garnetia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, a no-argument constructor exists; score and marks stay
 * Strings, and only rank can be reassigned.
 */
data class TopPerformer(
    @Expose
    @SerializedName("rank")
    var rank: Int?= null,
    @Expose
    @SerializedName("user_id")
    val userId: Int? = null,
    @Expose
    @SerializedName("score")
    val score: String? = null,
    @Expose
    @SerializedName("marks")
    val marks: String? = null,
    @Expose
    @SerializedName("id")
    val id:Int?=null,
    @Expose
    @SerializedName("user")
    val user: User? = null
    ):Serializable
