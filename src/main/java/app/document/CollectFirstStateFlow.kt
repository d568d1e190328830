/*
 * Collects viewState into a FormStateCollector built with index 0.
 */
package app.document

internal suspend fun CollectFirstStateFlow(fragment: DocumentUploadFragment) {
        fragment.viewModel.viewState.collect(FormStateCollector(fragment, 0))
      }
