/*
 * Snapshot of a paused mock test, with the active section and question, the remaining paper time
 * and per-section state, read by Gson from camelCase keys.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so a key missing from the JSON leaves its field zero, false or null.
 */
data class DataPause(
    @SerializedName("activeQuestion")
    var activeQuestion: Int,
    @SerializedName("activeSection")
    var activeSection: Int,
    @SerializedName("generalInstructions")
    var generalInstructions: GeneralInstructions,
    @SerializedName("isActive")
    var isActive: Boolean,
    @SerializedName("isPaused")
    var isPaused: Boolean,
    @SerializedName("paperTimeLeft")
    var paperTimeLeft: Int,
    @SerializedName("sections")
    var sections: List<SectionPause>
) : Serializable
