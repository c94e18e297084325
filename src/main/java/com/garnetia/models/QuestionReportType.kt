/*
 * Serializable question report type whose id and name Gson reads from same-named JSON keys.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionReportType(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
) : Serializable
