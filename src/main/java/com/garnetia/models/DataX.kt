/*
 * Holds the paper and paper_types arrays, each an empty list when constructed without arguments.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("paper")
    val papers: List<PaperX> = listOf(),
    @SerializedName("paper_types")
    val paperTypes: List<PaperType> = listOf()
)
