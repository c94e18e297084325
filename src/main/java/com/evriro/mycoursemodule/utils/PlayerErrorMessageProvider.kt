/*
 * Turns an ExoPlayer playback failure into the message the player shows. Only renderer failures
 * whose cause is a decoder initialisation failure get a specific string. Within that case, the
 * message depends on whether a decoder was named, why the query failed and whether a secure
 * decoder was needed. Every other failure gets the generic string.
 */
package com.evriro.mycoursemodule.utils

import android.content.Context
import android.util.Pair
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.evriro.mycoursemodule.R

class PlayerErrorMessageProvider(private val appContext: Context) : ErrorMessageProvider<ExoPlaybackException> {

    override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
        var errorString = appContext.getString(R.string.error_generic)
        // rendererException may be read only for TYPE_RENDERER errors, so the type is checked
        // first.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            val cause = e.rendererException
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                val decoderInitializationException = cause
                // A null decoder name means no decoder was chosen at all, so the reason is found
                // from the cause and the secure flag.
                if (decoderInitializationException.decoderName == null) {
                    // The list of decoders could not even be queried.
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        errorString = appContext.getString(R.string.error_querying_decoders)
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = appContext
                            .getString(
                                R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType
                            )
                    } else {
                        errorString = appContext
                            .getString(
                                R.string.error_no_decoder,
                                decoderInitializationException.mimeType
                            )
                    }
                } else {
                    // A decoder was picked by name but failed to start, so its name goes into the
                    // message.
                    errorString = appContext
                        .getString(
                            R.string.error_instantiating_decoder,
                            decoderInitializationException.decoderName
                        )
                }
            }
        }
        // The code is always 0; only the string changes between cases.
        return Pair.create(/* code= */ 0, errorString)
    }
}
