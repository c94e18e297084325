/*
 * Serializable performance entry pairing an Int icon with title, value and outOf text.
 */
package com.garnetia.models

import java.io.Serializable

data class PerformanceModel(
    var icon: Int,
    var title: String,
    var value: String,
    var outOf: String
) : Serializable
