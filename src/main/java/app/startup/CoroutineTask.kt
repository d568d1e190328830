package app.startup

import kotlinx.coroutines.flow.first
import app.prefs.AppPreferences
import app.di.VehicleDocumentApi as ContextUtils

internal class CoroutineTask {
  suspend fun run() {
    val context = ContextUtils.getContext()

    val repository = AppPreferences(context)

    // Suspends until activeServiceCount yields a value.
    val currentValue: Int = repository.activeServiceCount.first()
    // Decrements by one; the writer stores a count below zero as 0.
    currentValue.dec().let {
        repository.updateActiveServiceCount(it)
    }
  }
}
