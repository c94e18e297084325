package com.garnetia.fragments

import android.text.Editable
import android.text.TextWatcher
import com.garnetia.database.MyDB
import com.garnetia.models.FillInTheBlackOptionsModel
import org.jetbrains.anko.doAsync

class OptionsTextWatcher(private val fragment: QuestionSectionWiseFragment) : TextWatcher {

    /**
     * Only afterTextChanged acts; these two exist to satisfy TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Every edit starts its own background task that saves the trimmed text and the answered flag
     * for the question.
     */
    override fun afterTextChanged(s: Editable?) {

        // The text, question and context are taken on the UI thread before the task starts.
        val enteredText = s?.toString()?.trim() ?: ""
        val questionModel = fragment.questionModel
        val context = fragment.act

        //first save the entered text as the fill-in-the-blank option
        doAsync {
            lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
            try {
                fillInTheBlackOptionsModel = FillInTheBlackOptionsModel(
                    questionModel!!.questionId,
                    enteredText
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MyDB.getDb(context)?.mockTestDao()?.fillInBlackOptionTable(
                fillInTheBlackOptionsModel
            )
            //if user has entered text in field then mark this question as answered
            val status = enteredText.isNotEmpty()
            //update question status
            MyDB.getDb(context)?.mockTestDao()?.updateGivenAnswer(
                questionModel!!.questionId,
                status
            )
        }
    }

}
