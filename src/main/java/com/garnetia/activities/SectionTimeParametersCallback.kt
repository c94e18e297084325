/*
 * Empty completion callback passed when reapplying section time parameters.
 */
package com.garnetia.activities

class SectionTimeParametersCallback : () -> Unit {
    override fun invoke() {
        // No-op.
    }

    companion object {
        val instance = SectionTimeParametersCallback()
    }
}
