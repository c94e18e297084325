/*
 * Prepares a question for display. It reads the paper's details from the local database, then
 * decides which options start as selected from the question's options type and answered option id.
 * Each view change is posted to the UI thread with runOnUiThread. InitMockQuestionRunnable is
 * posted last, after the selection flags are set.
 */
package com.garnetia.fragments

import android.view.View
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class InitQuestionLambda(val fragment: QuestionViewSolutionFragment, val view: View) :
    ((AnkoAsyncContext<QuestionViewSolutionFragment>) -> Unit) {
    override fun invoke(it: AnkoAsyncContext<QuestionViewSolutionFragment>) {
        // A null result from either safe-call is still passed on, but PaperDetailsUiUpdate needs
        // non-null paper details.
        val paperDetails = MyDB.getDb(fragment.act)?.packagesDao()?.getPaperDetailsFromLocal(fragment.paperId)

        fragment.requireActivity().runOnUiThread(PaperDetailsUiUpdate(this, paperDetails))

        // Replaces the fragment's list with the model's option list; the !! throws if the model or
        // its options are null.
        fragment.optionsArrayList = fragment.questionModel?.mockTestQuestionOptions!!
        if (fragment.questionModel!!.optionsType == 2) {
            fragment.requireActivity()
                .runOnUiThread(ClearSelectionUiUpdate2(this))

            // For option type 2, each of indices 0 to 4 is marked selected whenever optionId is
            // not 0 or the model is null. For example, with optionId 7 and six options, indices
            // 0–4 become selected and index 5 keeps its flag; optionId 0 marks none.
            fragment.optionsArrayList.forEachIndexed { index, option ->
                if (index == 0 && fragment.questionModel?.let {
                        it.optionId != 0
                    } ?: true) {
                    // Writes the changed option back at the position that indexOf finds for it.
                    fragment.optionsArrayList.indexOf(option).let {
                        option.selected = true
                        fragment.optionsArrayList[it] = option
                    }
                }
                if (index == 1 && fragment.questionModel?.let {
                        it.optionId != 0
                    } ?: true) {
                    fragment.optionsArrayList.indexOf(option).let {
                        option.selected = true
                        fragment.optionsArrayList[it] = option
                    }
                }
                if (index == 2 && fragment.questionModel?.let {
                        it.optionId != 0
                    } ?: true) {
                    fragment.optionsArrayList.indexOf(option).let {
                        option.selected = true
                        fragment.optionsArrayList[it] = option
                    }
                }
                if (index == 3 && fragment.questionModel?.let {
                        it.optionId != 0
                    } ?: true) {
                    fragment.optionsArrayList.indexOf(option).let {
                        option.selected = true
                        fragment.optionsArrayList[it] = option
                    }
                }
                if (index == 4 && fragment.questionModel?.let {
                        it.optionId != 0
                    } ?: true) {
                    fragment.optionsArrayList.indexOf(option).let {
                        option.selected = true
                        fragment.optionsArrayList[it] = option
                    }
                }
            }
        } else if (fragment.questionModel!!.optionsType == 1) {
            fragment.requireActivity()
                .runOnUiThread(ClearSelectionUiUpdate3(this))

            // optionId must be non-null here; an id of 0 or below leaves every flag unchanged.
            if (fragment.questionModel?.optionId!! > 0) {
                // Only marks an option when exactly one matches the answered id
                val selectedItem = fragment.optionsArrayList.singleOrNull { option ->
                    option.id == fragment.questionModel?.optionId
                }
                selectedItem?.selected = true
            }
        }

        // Posted after all flag changes above, so it runs once the selections are in place.
        fragment.requireActivity().runOnUiThread(InitMockQuestionRunnable(this))
    }
}
