/*
 * Opens an image URI through a chooser. The read grant on the inner intent lets the picked viewer
 * open a content URI, and FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an
 * Activity.
 */
package app.document

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Shows a document image in an image viewer the user picks; title heads the chooser. */
fun Context.openDocument(uri: Uri, title: String) {
    val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(view, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
