package com.garnetia.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Shows the text as typed; set on a password field to reveal it.
 */
class DoNothingTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? = source

    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
    }
}
