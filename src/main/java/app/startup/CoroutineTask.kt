package app.startup

import app.flow.FlowAwait
import app.prefs.AppPreferences
import app.util.ContextUtils
import ir.cybevik.taxi.app.MyApplication

internal class CoroutineTask {
  suspend fun run() {
    val application = MyApplication.appContext
    val context = ContextUtils.getContext()

    val repository = AppPreferences(context)

    // Suspends until activeServiceCount yields a value.
    val currentValue: Int = FlowAwait.awaitValue(repository.activeServiceCount)
    // Decrements by one with no lower bound, so 0 becomes -1.
    currentValue.dec().let {
        repository.updateActiveServiceCount(it)
    }
  }
}
