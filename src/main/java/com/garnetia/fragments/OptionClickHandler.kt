/*
 * Handles a tap on the option at a given position. It saves the option through questionActivity,
 * works out the new selected state, applies it with changeState, and then writes the answered flag
 * in the background.
 */
package com.garnetia.fragments

import com.garnetia.database.MyDB
import org.jetbrains.anko.doAsync

class OptionClickHandler(val fragment: QuestionSectionWiseFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.questionActivity.saveAndUpdateStatus(
            fragment.optionsArrayList[position].questionId,
            fragment.optionsArrayList[position],
            false
        )

        // For optionsType 2 a tap toggles the option, so a selected option becomes false. For
        // every other type, a tap sets it to true.
        val status = if (fragment.questionModel?.optionsType == 2) {
            !fragment.optionsArrayList[position].isSelected
        } else {
            true
        }
        fragment.changeState(position, status)
        fragment.doAsync {
            MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(
                fragment.optionsArrayList[position].questionId,
                status
            )
        }
    }
}
