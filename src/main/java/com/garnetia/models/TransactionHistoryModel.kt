/*
 * Room entity for one purchase record, keyed by id, with price, payment status, invoice and
 * gateway details.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A plain class, not a data class, so equality is by reference.
 */
@Entity
class TransactionHistoryModel(
    @PrimaryKey
    var id: Int,
    var transactionId: Int,
    var packageId: Int,
    var orderId: Int,
    var price: Double,
    var date: String,
    var isFree: Boolean,
    var packageName: String,
    var paymentStatus: Int,
    var statusColorCode: String,
    var invoice: String,
    var paymentGateway: String
) : Serializable
