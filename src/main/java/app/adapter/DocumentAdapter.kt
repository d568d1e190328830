/*
 * Adapter that renders each FormField as a single TextView row. The label is the title plus text
 * chosen by the row's upload state. DiffUtil compares rows by id and then by equality, so
 * submitting a new list rebinds only the rows that changed. Each bind sets a fresh click listener
 * that captures that row's state and image. A tap therefore acts on the field as it was last
 * bound.
 */
package app.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vehicle.AlreadyUploaded
import app.vehicle.Compressing
import app.vehicle.ErrorState
import app.vehicle.FormField
import app.vehicle.RejectedState
import app.vehicle.SuccessState
import app.vehicle.UploadingState
import java.io.File

/**
 * The document rows of the add-vehicle sheet: title and upload state. A row with an image opens
 * it (onViewDocument); a failed row retries its upload (onRetry, by title id); a row without an
 * image asks for one (onPick, by title id).
 */
class DocumentAdapter(
    private val onViewDocument: (Uri) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val onPick: (Int) -> Unit,
) : ListAdapter<FormField, DocumentAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * Padding values are in pixels, not dp, so their visual size varies with screen
             * density.
             */
            setPadding(32, 24, 32, 24)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val state = item.uploadState
        // Compressing, UploadingState, SuccessState/AlreadyUploaded, ErrorState and RejectedState
        // each get their own suffix; ErrorState and RejectedState append their message or reason.
        // Any other state shows the pick-an-image text.
        holder.text.text = item.persianTitle + " - " + when (state) {
            is Compressing -> "در حال فشرده‌سازی"
            is UploadingState -> "در حال آپلود"
            is SuccessState, is AlreadyUploaded -> "آپلود شد"
            is ErrorState -> state.message + " (تلاش دوباره)"
            is RejectedState -> "رد شد: " + state.reason
            else -> "انتخاب تصویر"
        }
        // Image source order: the local file first, then remoteImageUrl, then an AlreadyUploaded
        // state's remoteUrl. The result is null when none exists.
        val image = item.localImagePath?.let { Uri.fromFile(File(it)) }
            ?: (item.remoteImageUrl ?: (state as? AlreadyUploaded)?.remoteUrl)?.let(Uri::parse)
        holder.text.setOnClickListener {
            // The order of these checks matters. A failed row retries even if it already has an
            // image, and only a row with neither an error nor an image opens the picker.
            when {
                state is ErrorState -> onRetry(item.id)
                image != null -> onViewDocument(image)
                else -> onPick(item.id)
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<FormField>() {
        /**
         * A row with the same id is treated as the same item. An equal FormField needs no rebind,
         * and any difference triggers onBindViewHolder again.
         */
        override fun areItemsTheSame(oldItem: FormField, newItem: FormField) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FormField, newItem: FormField) = oldItem == newItem
    }
}
