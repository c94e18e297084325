/*
 * Holds one purchase record: package, payment status, order and transaction ids, price, coupon and
 * purchase time.
 */
package com.garnetia.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderDetailsModel(
    var id: Int,
    var packageId: Int,
    var paymentStatus: Int,
    var orderId: String,
    var transactionId: Int,
    var price: Double,
    var couponId: Int,
    var purchasedAt: String,
    var productDetails: String
    ): Parcelable
