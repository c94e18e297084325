/*
 * Gson fills these fields from one page of a paginated JSON response, matching each field to the
 * key named in its @SerializedName annotation.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The page's items land in packageData as PackageLiveTest objects. Java serialization of a page
 * only succeeds if PackageLiveTest and the objects held in nextPageUrl and prevPageUrl are
 * serializable as well.
 */
data class Data(
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("data")
    var packageData: ArrayList<PackageLiveTest>,
    @SerializedName("first_page_url")
    var firstPageUrl: String,
    @SerializedName("from")
    var from: Int,
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("last_page_url")
    var lastPageUrl: String,
    @SerializedName("next_page_url")
    var nextPageUrl: Any,
    @SerializedName("path")
    var path: String,
    @SerializedName("per_page")
    var perPage: Int,
    @SerializedName("prev_page_url")
    var prevPageUrl: Any,
    @SerializedName("to")
    var to: Int,
    @SerializedName("total")
    var total: Int
):Serializable {
    /**
     * Includes packageData, so the string lists every item on the page through each element's own
     * toString.
     */
    override fun toString(): String {
        return "Data(currentPage=$currentPage, packageData=$packageData, firstPageUrl=$firstPageUrl, from=$from, lastPage=$lastPage, lastPageUrl=$lastPageUrl, nextPageUrl=$nextPageUrl, path=$path, perPage=$perPage, prevPageUrl=$prevPageUrl, to=$to, total=$total)"
    }
}
