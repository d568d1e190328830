/*
 * Reads a Uri into a File, records the file on the request, then starts its upload; a read failure
 * is dispatched instead.
 */
package app.document

import app.callback.DispatchingFunction1
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun UriFileUploader(
          viewModel: DocumentsViewModel,
          fileUri: Uri,
          requestId: Int,
        ) {
  viewModel.reportStorage
    .readUri(fileUri)
    .onSuccess { file ->
      viewModel.dispatch(requestId, DispatchingFunction1(5, file))
      viewModel.notifyUpdated()
      // The upload runs as a separate viewModelScope job, so this function returns without waiting
      // for it.
      viewModel.viewModelScope.launch { DocumentUploader(viewModel, requestId, file) }
    }
    .onFailure { error -> viewModel.dispatch(requestId, DispatchingFunction1(6, error)) }
}
