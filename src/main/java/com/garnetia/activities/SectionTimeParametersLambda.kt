/*
 * Invoking this callback, which takes an Anko async context, always throws NullPointerException
 * and does nothing else.
 */
package com.garnetia.activities

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.AnkoAsyncContext

class SectionTimeParametersLambda : Lambda<Unit>(0),
    Function1<AnkoAsyncContext<QuestionActivity>,Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<QuestionActivity>) {
        throw NullPointerException()
    }
}
