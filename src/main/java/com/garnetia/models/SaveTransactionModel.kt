/*
 * Records an order id with purchase time, expiry time and transaction id kept as unparsed strings.
 */
package com.garnetia.models

data class SaveTransactionModel(
    var orderId: Int,
    var purchasedAt: String,
    var expireAt: String,
    var transactionId:String,
)
