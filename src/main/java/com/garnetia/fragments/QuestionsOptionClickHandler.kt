/*
 * Handles a tap on the option at the given position. It first saves that option through the
 * activity. It then works out the new state: type 2 flips the option, other types always select
 * it. It updates the fragment's view and writes the answer to the database off the UI thread.
 */
package com.garnetia.fragments

import com.garnetia.database.MyDB
import org.jetbrains.anko.doAsync

class QuestionsOptionClickHandler (private val fragment: QuestionsFragment) : (Any?) -> Unit {
    override fun invoke(any : Any?) {
        val intValue = (any as Number).toInt()
        // save selected Options in local
        fragment.questionActivity.saveAndUpdateStatus(
            fragment.optionsArrayList.get(intValue).questionId,
            fragment.optionsArrayList.get(intValue),
            false
        )
        val selected = if (fragment.questionModel?.optionsType == 2) !fragment.optionsArrayList.get(intValue).isSelected else true
        fragment.changeState(intValue, selected)
        fragment.doAsync { MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(fragment.optionsArrayList[intValue].questionId, selected) }
    }
}
