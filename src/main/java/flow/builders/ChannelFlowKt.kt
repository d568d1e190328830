/*
 * Keeps a channel producer suspended until its channel closes, resuming it from a close handler
 * and then running the caller's cleanup.
 */
package flow.builders

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

// Suspends until the channel is closed, then always runs block.
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    val job = coroutineContext[Job]
    // Fails fast unless it is called directly in the producer coroutine, whose Job is the scope
    // itself.
    check(job === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}
