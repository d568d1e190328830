/*
 * Thin helpers over kotlinx flows. awaitValue and awaitFirst both suspend for the first value and
 * throw if the flow completes empty; create makes a MutableStateFlow.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

object FlowAwait {
    /** Suspends until the flow gives its first value and returns it. */
    @JvmStatic suspend fun <T> awaitValue(flow: Flow<T>): T = flow.first()

    /** A state flow starting at [value]. */
    @JvmStatic fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The flow's first value. */
suspend fun <T> Flow<T>.awaitFirst(): T = first()
