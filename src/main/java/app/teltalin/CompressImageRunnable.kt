/*
 * Stops the loading dialog and passes the compressed file to the callback. The reference's element
 * is read when run executes, so a file set after construction is the one delivered.
 */
package app.teltalin

import com.garnetia.MyApplication
import com.garnetia.utils.CompressImageCallback
import java.io.File
import kotlin.jvm.internal.Ref

class CompressImageRunnable(private val compressTask: CompressImageCallback, private val compressedImageRef: Ref.ObjectRef<File>): Runnable{
    override fun run() {
        MyApplication.dialogStop()
        compressTask.callback(compressedImageRef.element)
    }
}
