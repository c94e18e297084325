/*
 * Opens the course detail screen for a tapped popular course. It wraps only the course slug in a
 * course-module CourseModel under the "Course" extra and starts CourseDetailActivity from the
 * observer's fragment.
 */
package com.garnetia.dashboard.home

import android.content.Intent
import app.dashboard.clicks.PopularCoursesObserver
import com.garnetia.data.CourseModel
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity

class PopularCourseClickHandler(
        private val owner: PopularCoursesObserver<*>,
        courses: List<*>
) : (CourseModel) -> Unit {

    override fun invoke(courseModel: CourseModel) {
        val courseModel = com.evriro.mycoursemodule.data.CourseModel(
                courseSlug = courseModel.courseSlug
        )
        val intent = Intent(owner.fragment.homeActivity, CourseDetailActivity::class.java)
        intent.putExtra("Course", courseModel)
        owner.fragment.startActivity(intent)
    }
}
