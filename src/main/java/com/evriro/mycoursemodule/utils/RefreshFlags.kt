/*
 * Process-wide mutable flags that one screen sets so another reloads its data when next shown.
 * Nothing here resets them, so the screen that reads a flag must clear it.
 */
package com.evriro.mycoursemodule.utils

object RefreshFlags {
    var isMyCoursesRefreshRequired = false
    var isTopicListingRefreshRequired = false
    var isCourseListingRefreshApiCallRequired = false
    var isChapterListingRefreshApiCallRequired = false
    var isCourseDetailsRefreshRequired = false

}
