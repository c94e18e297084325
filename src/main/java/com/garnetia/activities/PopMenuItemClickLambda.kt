package com.garnetia.activities

import android.util.Log
import com.garnetia.models.SectionOverFlowModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PopMenuItemClickLambda(private val parentLambda: MenuItemClickListener, private val model: SectionOverFlowModel) : Lambda<Unit>(1), Function1<Boolean,Unit> {
    override fun invoke(isTimeNotOver: Boolean) {
        Log.d("IsTimeNotOver", "MenuClick => $isTimeNotOver")
        // The section is switched only while its time is not over. Otherwise the menu click has no
        // effect.
        if (isTimeNotOver) {
            parentLambda.activity.selectSection(model, true)
        }
    }
}
