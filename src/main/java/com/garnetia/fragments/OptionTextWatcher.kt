/*
 * Saves the typed fill-in-the-blank answer to the local database after each edit, off the main
 * thread. It builds an options record from the fragment's current question id and trimmed text,
 * stores it, then records whether the question now has an answer.
 */
package com.garnetia.fragments

import android.text.Editable
import android.text.TextWatcher
import com.garnetia.database.MyDB
import com.garnetia.models.FillInTheBlackOptionsModel
import org.jetbrains.anko.doAsync

class OptionTextWatcher (private val fragment: QuestionsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        doAsync {
            lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
            try {
                // The text is read from the fragment's edit field rather than from s, and is
                // trimmed before saving.
                fillInTheBlackOptionsModel = FillInTheBlackOptionsModel(fragment.questionModel!!.questionId, fragment.editText?.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MyDB.getDb(fragment.act)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
            // Only a non-blank answer counts: "  hi " gives true, "   " gives false.
            val hasAnswer = fragment.editText?.text.toString().trim().isNotEmpty()
            MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(fragment.questionModel!!.questionId, hasAnswer)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
