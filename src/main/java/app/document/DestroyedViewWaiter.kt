package app.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DestroyedViewWaiter(fragment: DocumentUploadFragment) {
    // Ties the observer launch to the view lifecycle rather than the fragment's own lifecycle.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED, { observerLauncher(fragment) })
  }
