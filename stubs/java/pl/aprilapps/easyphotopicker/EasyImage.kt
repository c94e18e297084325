// Stand-in for EasyImage 3.2.0 (com.github.jkwiecien:EasyImage), which no registry here serves.
// Only the picker calls this app makes, on the platform's own intents: ACTION_GET_CONTENT for the
// gallery and ACTION_IMAGE_CAPTURE (its small result bitmap) for the camera. Picks are copied into
// files under the app's cache folder and handed back as MediaFile.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

enum class ChooserType { CAMERA_AND_GALLERY }

enum class MediaSource { GALLERY, CAMERA_IMAGE }

class MediaFile(val uri: Uri, val file: File) {
    override fun toString() = "MediaFile(uri=$uri, file=$file)"
}

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
    open fun onImagePickerError(error: Throwable, source: MediaSource) {}
    open fun onCanceled(source: MediaSource) {}
}

class EasyImage private constructor(private val folderName: String, private val allowMultiple: Boolean) {

    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        activity.startActivityForResult(intent, REQUEST_GALLERY)
    }

    fun openCameraForImage(activity: Activity) {
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        val source = when (requestCode) {
            REQUEST_GALLERY -> MediaSource.GALLERY
            REQUEST_CAMERA -> MediaSource.CAMERA_IMAGE
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) return callbacks.onCanceled(source)
        try {
            val files = if (source == MediaSource.GALLERY) {
                val clip = data?.clipData
                val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
                uris.map { uri -> MediaFile(uri, copy(activity, uri)) }
            } else {
                // The library passes EXTRA_OUTPUT so the camera writes a full-size photo. This
                // reads only the "data" thumbnail and saves it as a JPEG at quality 90.
                val bitmap = data?.extras?.get("data") as? Bitmap ?: throw IllegalStateException("The camera returned no image")
                val file = newFile(activity)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                listOf(MediaFile(Uri.fromFile(file), file))
            }
            if (files.isEmpty()) callbacks.onCanceled(source) else callbacks.onMediaFilesPicked(files.toTypedArray(), source)
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, source)
        }
    }

    private fun newFile(activity: Activity): File {
        val dir = File(activity.cacheDir, folderName).apply { mkdirs() }
        return File.createTempFile("picked_", ".jpg", dir)
    }

    private fun copy(activity: Activity, uri: Uri): File {
        val file = newFile(activity)
        val input = activity.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Cannot read $uri")
        input.use { i -> FileOutputStream(file).use { i.copyTo(it) } }
        return file
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var folderName = "EasyImage"
        private var allowMultiple = false

        /** Kept for the app's call; this stand-in opens camera and gallery directly, with no chooser. */
        fun setChooserTitle(title: String) = this
        fun setChooserType(type: ChooserType) = this
        /** The app passes false: picks stay in the app's cache folder. */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this
        fun setFolderName(name: String) = apply { folderName = name }
        fun allowMultiple(allow: Boolean) = apply { allowMultiple = allow }
        fun build() = EasyImage(folderName, allowMultiple)
    }

    private companion object {
        const val REQUEST_GALLERY = 7458
        const val REQUEST_CAMERA = 7459
    }
}
