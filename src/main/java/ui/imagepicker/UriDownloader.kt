/*
 * compress() moves the work onto the IO dispatcher and returns the Result that ImageCompressTask
 * produces. fixOrientation() is the rotation step, reading the EXIF tag from the file on disk.
 */
package ui.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Turns a picked image into a JPEG file in the cache that fits a size limit. */
object UriDownloader {

    /** Reads the image at uri and recompresses it (ImageCompressTask) on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun compress(context: Context, uri: Uri, maxBytes: Long): Result<File> =
        withContext(Dispatchers.IO, ImageCompressTask(context, uri, maxBytes, null) as suspend CoroutineScope.() -> Result<File>)

    /** Turns the bitmap upright by the rotation its file's EXIF orientation names. */
    @JvmStatic
    fun fixOrientation(file: File, bitmap: Bitmap): Bitmap {
        // The tag is read from the file because a decoded bitmap carries no EXIF. Flipped and
        // transposed orientations fall to else and come back unrotated.
        val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        // Rotated through a Matrix with filtering on. A 90° turn swaps the sides, so 400×300
        // becomes 300×400.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
        // createBitmap can return the very same object, so the input is recycled only when a new
        // one was made. Callers must use the returned bitmap and stop using theirs.
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }
}
