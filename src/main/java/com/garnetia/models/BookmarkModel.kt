/*
 * Room entity for one bookmark keyed by bookmarkId; the nullable jobId, videoId and questionid
 * default to null when omitted.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable


@Entity
data class BookmarkModel(
    @PrimaryKey
    var bookmarkId: Int,
    var bookmarkTypeId: Int,
    var jobId: Int? = null,
    var videoId: Int? = null,
    var questionid: Int? = null

) : Serializable
