package com.evriro.mycoursemodule.course.courseDetail

import androidx.appcompat.app.AppCompatActivity
import com.evriro.mycoursemodule.CourseModule

/**
 * The host app's complete-profile screen is the dialog it stores in CourseModule.
 */
fun goToCompleteProfileScreen(activity: AppCompatActivity) =
    CourseModule.completeProfileDialog.show(activity.supportFragmentManager, "completeprofile")
