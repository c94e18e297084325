/*
 * Serializable result record carrying a message plus mocktest, paper and package ids.
 */
package com.garnetia.models

import java.io.Serializable

data class MocktestResultModel(
    var message: String,
    var mocktestId: Int,
    var parperID: Int,
    var packageID: Int
) : Serializable
