/*
 * Holds image helpers: setting up a picture folder under the shared Pictures directory, shrinking
 * a picked image into that folder, turning a document Uri into a file path, loading a round
 * profile picture, and asking for camera and storage permissions. DIR_APP is set by
 * constructDirectoryIfNotThere and read by compressImage as its output folder, so the folder setup
 * has to run before any compression. compressImage shows the MyApplication dialog, compresses on a
 * background thread, and closes the dialog on the UI thread whether it succeeds or fails.
 */
package com.garnetia.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garnetia.MyApplication
import com.garnetia.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import id.zelory.compressor.Compressor
import org.jetbrains.anko.doAsync
import java.io.File

object MyImageUtils {

    /**
     * Stays empty until constructDirectoryIfNotThere fills it, and compressImage writes into
     * whatever path it holds at that moment.
     */
    var DIR_APP = ""            // Stores the "digital_tyari" folder path
    val FOLDER_IMAGES = "digital_tyari"        // app folder

    // Compresses the given image in the background and hands the result back on the UI thread
    fun compressImage(imageFile: File, act: Activity, onImageReturned: (File) -> Unit) {
        MyApplication.dialogStart(act, "") // Showing the dialog while the image is compressed
        // The first lambda catches any exception from the background block, such as a compressor
        // or file error; in that case onImageReturned is never called.
        doAsync({ e ->
            Log.d("CompressExc", "$e")
            // On failure the dialog is closed and no file is handed back
            act.runOnUiThread { MyApplication.dialogStop() }
        }) {
            Log.d("ImageFile", imageFile.absolutePath)
            // Compressing the picked image
            val imageToConvert = kotlin.run {
                // The first pass scales the image to fit within 300 by 300 and writes a JPEG into
                // DIR_APP.
                Compressor(act)
                    .setDestinationDirectoryPath(DIR_APP)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setMaxHeight(300)
                    .setMaxWidth(300)
                    .compressToFile(imageFile)
            }

            // Integer division rounds down, so 820,000 bytes gives 800 KB, which is not above 800
            // and skips the second pass.
            val imageSize = imageToConvert.length() / 1024        // get image size in KB
            // Deleting the temp image
            try {
                // This deletes the caller's input file even though it was passed in. File.delete
                // reports failure by returning false, so the catch only sees thrown errors.
                val isDeleted = imageFile.delete()
                Log.d("TempFileDeleted", "File Deleted: $isDeleted")
            } catch (e: Exception) {
                Log.d("DeleteExc", "$e")
            }

            Log.d("CompressedImageSize", "$imageSize")

            // Run compression again if size is more than 800KB
            val compressedImage = if (imageSize > 800) {
                Log.d("Compressing2ndTime", "ImageSize: $imageSize")
                // The second pass takes the first output as its source and sets no maximum size,
                // so it uses the Compressor's own size settings.
                Compressor(act)
                    .setDestinationDirectoryPath(DIR_APP)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFile(imageToConvert)
            } else {
                imageToConvert
            }
            Log.d("CompressedImage", "" + compressedImage.absolutePath)
            // Both steps run on the main thread: the dialog closes first, then the caller gets the
            // final file.
            act.runOnUiThread { MyApplication.dialogStop(); onImageReturned(compressedImage) }
        }
    }

    // Creates the app's picture folder and removes the old one
    fun constructDirectoryIfNotThere() {
        // The folder is rebuilt from the public Pictures directory on each call, so DIR_APP always
        // holds the current path.
        DIR_APP = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                "/$FOLDER_IMAGES"
        val fileAppFolder = File(DIR_APP)
        if (!fileAppFolder.isDirectory) fileAppFolder.mkdirs()

        val oldName = "kautilya_classes"
        val pathToDel =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                    "/$oldName"
        val fileToDel = File(pathToDel)
        // deleteRecursively removes the old folder with all its contents, and nothing happens when
        // it is absent.
        if (fileToDel.exists())
            fileToDel.deleteRecursively()
    }

    /**
     * Expects a document Uri whose id has the form "type:number", such as "image:42". It queries
     * MediaStore images by that _ID and returns the file path, or "" when no row matches.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        var imagePath = ""
        val documentId = DocumentsContract.getDocumentId(uri)
        // Example: "image:42" splits into ["image", "42"], and index 1 gives "42". An id with no
        // colon throws here.
        val id = documentId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()[1]

        val columns = arrayOf(MediaStore.Images.Media.DATA)
        val selection = MediaStore.Images.Media._ID + "=?"

        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns, selection, arrayOf(id), null
        )
        val columnIndex = cursor!!.getColumnIndex(columns[0])
        if (cursor.moveToFirst()) {
            imagePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return imagePath
    }

    fun loadProfileImageCircle(context: Context, imageFile:File, img: ImageView) {
        // The default options crop the image to a circle, and the man drawable is shown both while
        // loading and when loading fails.
        Glide
            .with(context) // replace with 'this' if it's in activity
            .applyDefaultRequestOptions(
                RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.man)
                    .error(R.drawable.man)
            )
            .load(imageFile)
            .into(img)
    }

    // Being used to verify if permissions are granted during image selection
    fun requestImagePickPermissions(act: AppCompatActivity, onPermissionAllowed: () -> Unit) {
        Dexter.withActivity(act)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    rationales: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing without showing a rationale goes straight on to the system
                    // permission prompt.
                    token?.continuePermissionRequest()
                }
                override fun onPermissionsChecked(reports: MultiplePermissionsReport?) {
                    reports?.let {
                        // All three permissions must be granted. If any one is denied, only the
                        // toast appears, and a null report does nothing.
                        if (reports.areAllPermissionsGranted()) {
                            onPermissionAllowed()
                        } else {
                            Toast.makeText(
                                act, "Please allow camera and storage permissions to upload picture",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }).check()
    }

}
