package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * callbackFlow as the compiled callers build it: the producer block with its context, buffer
 * capacity and overflow policy.
 */
class FlowProvider(
    val producer: suspend (ProducerScope<Any?>) -> Unit,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow,
) : Flow<Any?> by callbackFlow<Any?>({ producer(this) }).buffer(capacity, overflow).flowOn(context)
