/*
 * Collects resultEvents into a FormStateCollector built with index 1.
 */
package app.document

internal suspend fun CollectSecondStateFlow(fragment: DocumentUploadFragment) {
        fragment.viewModel.resultEvents.collect(FormStateCollector(fragment, 1))
      }
