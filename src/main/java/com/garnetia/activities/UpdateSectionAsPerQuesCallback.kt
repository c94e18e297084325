/*
 * A single shared no-argument callback whose invoke performs no work.
 */
package com.garnetia.activities

object UpdateSectionAsPerQuesCallback : Function0<Unit> {
    override fun invoke() {
    }
}
