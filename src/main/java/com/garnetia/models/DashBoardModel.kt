/*
 * Groups three integer counts for jobs, videos and current affairs in one mutable data class.
 */
package com.garnetia.models

data class DashBoardModel(
    var jobsCount: Int,
    var videosCount: Int,
    var currentAffairsCount: Int

) {
    override fun toString(): String {
        return "DashBoardModel(jobsCount=$jobsCount, videosCount=$videosCount, currentAffairsCount=$currentAffairsCount)"
    }
}
