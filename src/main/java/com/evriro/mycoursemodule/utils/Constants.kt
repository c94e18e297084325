/*
 * Collects the module's string keys and small integer codes as compile-time constants, so
 * producers and readers of a key share one literal.
 */
package com.evriro.mycoursemodule.utils

object Constants {
    //course module
    const val IS_FROM_BATCH = "is_from_batch"
    const val IS_FROM_SOLUTION = "is_from_solution"
    const val IS_TALK_TO_US_SUBMITTED = "is_talk_to_us_submitted"
    const val ZOOM_APP_KEY = "YOUR_ZOOM_APP_KEY"
    const val ZOOM_APP_SECRET = "YOUR_ZOOM_APP_SECRET"
    const val QUIZ_ID = "quiz_id"
    const val QUIZ_MODEL = "quiz_model"
    const val IMAGE_PATH_QUESTION_DIRECTION = "questions_direction_image_path"
    const val IMAGE_PATH_QUESTION = "image_path_question"
    const val IMAGE_PATH_OPTION = "image_path_option"
    const val IMAGE_PATH_EXPLAINATION = "questions_direction_explaination"
    const val FINISH_ACTIVITIES = "finish_activities"
    const val TOPIC_TEST_ID = "topic_test_id"
    const val IS_FROM_LIBRARY="is_from_library"
    const val POSITION = "position"
    const val TITLE = "title"

    /**
     * These Int codes are independent of the Language enum, whose ordinals run EN=0 and HI=1, the
     * reverse of these values.
     */
    const val LANGUAGE_HINDI = 0
    const val LANGUAGE_ENGLISH = 1
}
