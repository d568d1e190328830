/*
 * Gives access to approved report files and to content read through a Uri.
 */
package reporting

import android.content.Context
import android.net.Uri
import ui.imagepicker.UriDownloader
import java.io.File

class ReportStorage(
    val context: Context,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    /**
     * Oldest modified first; a directory that cannot be listed yields an empty array.
     */
    fun listApprovedFiles(): Array<File> = context
        .getDir("ACRA-approved", Context.MODE_PRIVATE)
        .listFiles()
        ?.sortedBy { it.lastModified() }
        ?.toTypedArray() ?: emptyArray()

    suspend fun readUri(uri: Uri): Result<File> =
        UriDownloader.compress(context, uri, 1048576L)
}
