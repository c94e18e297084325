/*
 * Holds one pushed notification, with quiz, video and package details kept as raw strings.
 */
package com.garnetia.models

/**
 * Only timeAgo is nullable.
 */
data class NotificationPushModel(
    var notification_type_id : Int,
    var title : String,
    var description : String,
    var package_id : Int,
    var packageDetails : String,
    var timeAgo : String? = "",
    var quizId : Int,
    var videoId : Int,
    var quizDetailsJson : String,
    var videoDetailsJson : String,
    var image : String = ""
)
