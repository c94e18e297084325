/*
 * Serializable wrapper pairing a list of jobs with the last page number.
 */
package com.garnetia.models

import java.io.Serializable
import java.util.ArrayList

data class JobsResponseModel(
    var arrayListJobs: ArrayList<JobsModel>,
    var lastPage: Int
) : Serializable
