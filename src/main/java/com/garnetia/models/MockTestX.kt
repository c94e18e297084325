/*
 * Gson model of a mock test reference; absent keys default to 0.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

data class MockTestX(
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("package_id")
    val packageId: Int=0,
    @SerializedName("paper_id")
    val paperId: Int=0
)
