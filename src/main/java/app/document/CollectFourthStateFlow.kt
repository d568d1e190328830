/*
 * Collects statusEvents into a FormStateCollector built with index 3.
 */
package app.document

internal suspend fun CollectFourthStateFlow(fragment: DocumentUploadFragment) {
        fragment.viewModel.statusEvents.collect(FormStateCollector(fragment, 3))
      }
