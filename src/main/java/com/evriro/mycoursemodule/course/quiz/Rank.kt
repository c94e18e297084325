/*
 * Gson model that reads two integers from the JSON keys "rank" and "ranks".
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("ranks")
    val ranks: Int
)
