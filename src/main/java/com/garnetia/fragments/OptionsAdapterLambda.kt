package com.garnetia.fragments

/**
 * Keeps no state, so one shared object can serve every caller.
 */
object OptionsAdapterLambda : (Int) -> Unit {
    override fun invoke(i: Int) {
        // The clicked option index is ignored
    }
}
