/*
 * Callback for a section chosen from the popup menu: once the time check reports time left, it
 * switches to that section, passing true.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.models.SectionOverFlowModel

class PopMenuItemClickLambda(private val parentLambda: QuestionActivity, private val model: SectionOverFlowModel) : Function1<Boolean,Unit> {
    override fun invoke(isTimeNotOver: Boolean) {
        Log.d("IsTimeNotOver", "MenuClick => $isTimeNotOver")
        if (isTimeNotOver) {
            parentLambda.selectSection(model, true)
        }
    }
}
