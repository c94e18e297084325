/*
 * Pairs two checksum strings, checkSum and checkSumTransaction.
 */
package com.garnetia.models

data class CheckSumModel(
    var checkSum:String,
    var checkSumTransaction:String
)
