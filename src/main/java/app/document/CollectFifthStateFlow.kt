package app.document

internal suspend fun CollectFifthStateFlow(fragment: DocumentUploadFragment) {
        // Collects messageEvents with handler 4; suspends for as long as the flow emits.
        fragment.getViewModel().messageEvents.collect(CardResultFragment(fragment, 4))
      }
