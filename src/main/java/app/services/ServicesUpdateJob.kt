/*
 * A suspending function object: invoking it with a coroutine scope runs saveCount on that scope
 * for the list it was constructed with.
 */
package app.services

import app.model.ServiceModel
import app.settings.saveCount
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the count of the driver's current services (DispatchingFunction1 25). */
class ServicesUpdateJob(private val items: ArrayList<ServiceModel>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.saveCount(items)
}
