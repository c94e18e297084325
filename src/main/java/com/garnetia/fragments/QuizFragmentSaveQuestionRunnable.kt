/*
 * Runnable that logs the question id of the block's fragment; that fragment must be set first.
 */
package com.garnetia.fragments

import android.util.Log

class QuizFragmentSaveQuestionRunnable(private val saveQuestion: QuizFragmentSaveQuestion) :
    Runnable {

    override fun run() {
        Log.d("SAVEQUESTION_Fragment", "" + saveQuestion.fragment.questionModel!!.questionId)
    }


}
