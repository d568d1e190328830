/*
 * Collects messageEvents into a FormStateCollector built with index 4.
 */
package app.document

internal suspend fun CollectFifthStateFlow(fragment: DocumentUploadFragment) {
        fragment.viewModel.messageEvents.collect(FormStateCollector(fragment, 4))
      }
