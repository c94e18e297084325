/*
 * Holds one option's id with text and image strings in two variants, as a Serializable value
 * object.
 */
package com.garnetia.models

import java.io.Serializable

data class ReportedOptionsModel(
    var optionsId: Int,
    var option: String,
    var optionHindi: String,
    var optionImage: String,
    var optionsHindiImage: String
) : Serializable
