package reporting

import android.content.Context
import android.net.Uri
import comparators.AxisComparator
import download.UriDownloader
import java.io.File

class ReportStorage(
    val context: Context,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    fun listApprovedFiles(): Array<File> = context
        .getDir("ACRA-approved", Context.MODE_PRIVATE)
        .listFiles()
        ?.sortedWith(AxisComparator(4))
        ?.toTypedArray() ?: emptyArray()

    /**
     * Reads are capped at 1048576 bytes, which is one mebibyte.
     */
    suspend fun readUri(uri: Uri): Result<Any?> =
        UriDownloader.download(context, uri, 1048576L)
}
