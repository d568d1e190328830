/*
 * Clears isRequestingActiveChange in both branches, then signals statusFlow when loading is true,
 * or otherwise emits a message on messageFlow.
 */
package app.document

import kotlinx.coroutines.flow.update

internal suspend fun UploadStatusUpdater(
            loading: Boolean,
            viewModel: DocumentsViewModel,
            message: String?,
        ) {
          if (loading) {
            viewModel.uiState.update { it.copy(isRequestingActiveChange = false) }
            viewModel.statusFlow.emit(Unit)
          } else {
            viewModel.uiState.update { it.copy(isRequestingActiveChange = false) }
            // A null or blank message falls back to the fixed default text.
            viewModel.messageFlow.emit(message.orEmpty().ifBlank { "ثبت درخواست با خطا مواجه شد." })
          }
        }
