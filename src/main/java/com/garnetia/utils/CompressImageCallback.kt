package com.garnetia.utils

import java.io.File

/**
 * Receives the compressed image file on the UI thread.
 */
fun interface CompressImageCallback {
    fun callback(compressedImage: File)
}
