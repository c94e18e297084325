/*
 * Keeps only the video topics the user may watch: every video topic once the course is purchased,
 * otherwise only those whose isFree is true. A null list returns null.
 */
package com.evriro.mycoursemodule.utils.extensionFunctions

import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.TopicModel

fun ArrayList<TopicModel>?.getTopicsWithVideosAndPurchasedOnly(): ArrayList<TopicModel>? {
    return this?.filter {
        if (it.topicType == "video") {
            // isFree is nullable, and null counts as not free.
            CourseDetailActivity.isCoursePurchased || it.isFree == true
        } else {
            false
        }
    }?.toArrayList()
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}
