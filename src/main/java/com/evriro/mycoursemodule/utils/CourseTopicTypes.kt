/*
 * String tags for topic kinds; the PDF constant holds "assignment".
 */
package com.evriro.mycoursemodule.utils

object CourseTopicTypes {
    const val VIDEO = "video"
    const val ZOOM_MEETING = "zoom meeting"
    const val PDF = "assignment"
    const val CONTENT = "content"
    const val QUIZ = "quiz"
}
