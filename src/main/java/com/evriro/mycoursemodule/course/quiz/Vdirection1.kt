package com.evriro.mycoursemodule.course.quiz

/**
 * The direction of a question in a quiz attempt's stats.
 */
data class Vdirection1(
    val text: String?,
    val image: String?,
    val hindi_text: String?,
    val hindi_image: String?
)
