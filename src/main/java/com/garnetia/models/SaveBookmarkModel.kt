/*
 * Ties a bookmark id to video, job and quiz ids in one Serializable record.
 */
package com.garnetia.models

import java.io.Serializable

data class SaveBookmarkModel(
    var bookmarkId: Int,
    var videoId:Int,
    var jobId:Int,
    var quizId:Int
) : Serializable
