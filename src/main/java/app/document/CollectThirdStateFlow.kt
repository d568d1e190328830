/*
 * Collects promptEvents into a FormStateCollector built with index 2.
 */
package app.document

internal suspend fun CollectThirdStateFlow(fragment: DocumentUploadFragment) {
        fragment.viewModel.promptEvents.collect(FormStateCollector(fragment, 2))
      }
