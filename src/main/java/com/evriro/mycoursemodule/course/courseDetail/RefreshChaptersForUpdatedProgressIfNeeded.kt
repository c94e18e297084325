/*
 * Reloads the chapter list on the course schedule page after a short pause, only for purchased
 * courses and only while the refresh flag is raised.
 */
package com.evriro.mycoursemodule.course.courseDetail

import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleFragment
import com.evriro.mycoursemodule.utils.RefreshFlags
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun refreshChaptersForUpdatedProgressIfNeeded(activity: CourseDetailActivity) {
    delay(200L)
    activity.adapter?.let { adapter ->
        try {
            if (CourseDetailActivity.isCoursePurchased && RefreshFlags.isChapterListingRefreshApiCallRequired) {
                // Cleared before the reload, so a call that fails still leaves the flag cleared
                // and is not retried.
                RefreshFlags.isChapterListingRefreshApiCallRequired = false
                (adapter.getItem(1) as CourseScheduleFragment).apiCallCourseScheduleChaptersList()
            }
        } catch (e: Exception) {
            Timber.e("ExcRefresh -> $e")
        }
    }

}
