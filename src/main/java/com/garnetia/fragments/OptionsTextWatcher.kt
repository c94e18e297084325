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

        //first save the entered text as the fill-in-the-blank option
        doAsync {
            lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
            try {
                // The text is read from the field when the task runs, not taken from s.
                fillInTheBlackOptionsModel = FillInTheBlackOptionsModel(
                    fragment.questionModel!!.questionId,
                    fragment.editText?.text.toString().trim()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MyDB.getDb(fragment.act)?.mockTestDao()?.fillInBlackOptionTable(
                fillInTheBlackOptionsModel
            )
            //if user has entered text in field then mark this question as answered
            val status = fragment.editText?.text.toString().trim().isNotEmpty()
            //update question status
            MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(
                fragment.questionModel!!.questionId,
                status
            )
        }
    }

}
