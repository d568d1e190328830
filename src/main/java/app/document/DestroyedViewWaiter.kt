package app.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun DestroyedViewWaiter(fragment: DocumentUploadFragment) {
    // Ties the observer launch to the view lifecycle rather than the fragment's own lifecycle.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, { observerLauncher(fragment) })
  }

/** Starts the five observers of the sheet's flows, each as its own child job. */
internal fun CoroutineScope.observerLauncher(fragment: DocumentUploadFragment) {
    launch { CollectFirstStateFlow(fragment) }
    launch { CollectSecondStateFlow(fragment) }
    launch { CollectThirdStateFlow(fragment) }
    launch { CollectFourthStateFlow(fragment) }
    launch { CollectFifthStateFlow(fragment) }
}
