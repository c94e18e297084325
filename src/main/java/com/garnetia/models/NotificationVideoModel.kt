/*
 * Describes one video, including its category and bookmark ids, and is Java-serializable.
 */
package com.garnetia.models

import java.io.Serializable

/**
 * Not a data class, so equality is by reference.
 */
class NotificationVideoModel(
    var videoId: Int,
    var videoName: String,
    var videoNameHindi: String,
    var youtube_url: String,
    var faculty_id: Int,
    var duration: String? = "",
    var thumbnail: String,
    var video_category_id: Int,
    var video_category_name: String,
    var video_category_slug: String,
    var bookmarkId: Int
) : Serializable
