/*
 * Top-level Moshi wrapper for the transactions list; a missing key leaves the list null.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyTransactionsResponseContainer(
    @Json(name = "transactions") val transactions: List<MyTransactionModel>? = null
)
