package app.flow

import coroutine.ArityLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Emits the transformed upstream value to the collector
class FlowTransformLambda(
    val transform: FlowTransform,
    completion: Continuation<Unit>?
) : ArityLambda(
    3,
    completion
) {
    var label = 0
    var collector: FlowCollector<Any?>? = null
    var value: Any? = null
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        this.collector = collector
        this.value = value
        // The collector reference is dropped before emitting so it is not kept alive during the
        // emit suspension; label 2 marks that state.
        val result = transform.invoke(value)
        this.collector = null
        this.label = 2
        collector.emit(result)
    }
}
