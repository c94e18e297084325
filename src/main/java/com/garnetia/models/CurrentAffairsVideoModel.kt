/*
 * Holds one video's title and link as a mutable data class.
 */
package com.garnetia.models

data class CurrentAffairsVideoModel(
    var videoTitle: String,
    var videoLink: String
) {
    override fun toString(): String {
        return "CurrentAffairsVideoModel(videoTitle=$videoTitle, videoLink=$videoLink)"
    }
}
