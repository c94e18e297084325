/*
 * Moshi-decoded purchase record from the transactions JSON, with every field optional, plus
 * computed properties that turn the raw fields into display text for a transaction row.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.utils.MyDateTimeUtils
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class MyTransactionModel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "transaction_id") val transactionId: String? = null,
    @Json(name = "payment_status") val paymentStatus: Int? = null,
    @Json(name = "final_price") val transactionPricePaid: Double? = null,
    @Json(name = "vcourse") val course: CourseModel? = null,
    @Json(name = "coupon_details") val couponInfoJsonString: String? = null,
    @Json(name = "payment_gateway") val paymentOption: String? = null,
    @Json(name = "purchased_at") val transactionDate: String? = null,

    ) {

    val getHashTagOrderId: String
        get() {
            val tmpOrderId = "Order ID: #"
            // With a null orderId only the bare prefix is returned, so the label never reads null;
            // an orderId of A12 gives Order ID: #A12.
            return orderId?.let { tmpOrderId + it } ?: tmpOrderId
        }

    val getCourseTitle: String
        get() = course?.getTitle ?: "-"

    /**
     * Reformats the server timestamp into the month-name form; a null input or any parse failure
     * yields null.
     */
    val getTransactionDate: String?
        get() {
            try {
                return transactionDate?.let {
                    MyDateTimeUtils.changeDateFormat(
                        date = it,
                        strFromFormat = "yyyy-MM-dd HH:mm:ss",
                        strToFormat = "MMMM d, yyyy"
                    )
                }
            } catch (e: Exception) {
                // The failure is only logged, and control then falls through to the null return
                // below.
                Timber.e("TransactionDateExc -> $e")
            }
            return null
        }
}
