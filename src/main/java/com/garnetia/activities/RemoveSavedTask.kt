package com.garnetia.activities

import app.callbacks.FavouriteRemoveRunnable
import com.garnetia.database.MyDB

/**
 * Run off the main thread: clears the question's saved flag locally, then FavouriteRemoveRunnable
 * drops the row and asks the server to remove the favourite.
 */
class RemoveSavedTask(
    val activity: SavedQuestionActivity,
    private val questionId: Int,
    private val quizTestId: Int,
    val favouriteId: Int,
    val position: Int,
    private val quizId: Int
) : Runnable {
    override fun run() {
        MyDB.getDb(activity)?.savedQuestionDao()?.changeSaveStateLocal(false, questionId, quizTestId, quizId)
        activity.runOnUiThread(FavouriteRemoveRunnable(this))
    }
}
