package com.garnetia.activities

import app.callbacks.SavedQuestionAdvanceTask
import com.garnetia.database.MyDB
import com.garnetia.models.QuizOptionsModel

/**
 * Run off the main thread: stores the option chosen for a saved question (0 for none) in the table
 * and the screen's list, then SavedQuestionAdvanceTask moves to the next question when asked.
 */
class SavedQuestionSaveTask(
    val activity: SavedQuestionDetailsActivity,
    private val questionId: Int,
    private val selectedOption: QuizOptionsModel?,
    val shouldAdvance: Boolean
) : Runnable {
    override fun run() {
        MyDB.getDb(activity.applicationContext)?.quizDao()?.updateIntoQuizQuestionTable(selectedOption?.optionsId ?: 0, questionId)
        // Updates the list only when exactly one question has this id.
        activity.arrayListQuestion.singleOrNull { it.questionId == questionId }?.userSelectedOptionId = selectedOption?.optionsId ?: 0
        activity.runOnUiThread(SavedQuestionAdvanceTask(this))
    }
}
