/*
 * Maps four question-type JSON keys onto typed fields via Gson's SerializedName.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization needs each nested type to be Serializable too.
 */
data class OptionTypes(

    @SerializedName("FILL_IN_THE_BLANKS")
    var fILLINTHEBLANKS: FILLINTHEBLANKS,

    @SerializedName("FILL_IN_THE_BLANKS_RANGE")
    var fILLINTHEBLANKSRANGE: FILLINTHEBLANKSRANGE,

    @SerializedName("MULTI_CORRECT")
    var mULTICORRECT: MULTICORRECT,

    @SerializedName("SINGLE_CORRECT")
    var sINGLECORRECT: SINGLECORRECT

) : Serializable
