/*
 * Serializable record that Gson fills from the JSON keys id, name and hindi_name.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaperViewSolution(
    @SerializedName("hindi_name") var hindiName: String,
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
) : Serializable {

}
