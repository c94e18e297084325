/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package com.garnetia.activities

object QuestionUpdateSectionLambda : () -> Unit {
    override fun invoke() {
    }
}
