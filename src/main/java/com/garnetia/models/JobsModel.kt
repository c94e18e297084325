/*
 * Room entity storing one job with English and Hindi text; jobId is the supplied primary key,
 * while bookmark, page and date stay mutable.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class JobsModel(
    @PrimaryKey
    val jobId: Int,
    var bookmarkId: Int,
    var jobName: String,
    val jobNameHindi: String,
    val jobUrl: String,
    val jobDescription: String,
    val jobHindiDescription:String,
    val jobDate: String,
    val jobImage: String,
    val jobStatus: Boolean,
    var isBookmarked: Boolean,
    var page: Int,
    var date: Long
)
