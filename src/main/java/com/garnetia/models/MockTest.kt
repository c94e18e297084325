/*
 * Maps snake_case JSON keys onto camelCase fields linking a user, package and paper.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * date_time is kept as an unparsed String.
 */
data class MockTest(
    @field:SerializedName("date_time")
    var dateTime: String,
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("package_id")
    var packageId: Int,
    @field:SerializedName("paper_id")
    var paperId: Int,
    @field:SerializedName("user_id")
    var userId: Int
):Serializable
