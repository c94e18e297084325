package com.evriro.mycoursemodule.course.quiz

import java.io.Serializable

/**
 * The direction (shared passage) of a quiz question, in English and Hindi; Gson matches the
 * property names to the keys.
 */
data class Vdirection(
    val text: String?,
    val image: String?,
    val hindi_text: String?,
    val hindi_image: String?
) : Serializable
