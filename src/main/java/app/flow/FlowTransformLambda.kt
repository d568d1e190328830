package app.flow

import coroutine.ArityLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// Emits the transformed upstream value to the collector
class FlowTransformLambda(
    val transform: suspend (Any?) -> Any?,
    completion: Continuation<Any?>?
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

    // Runs the body for the collector and value stored by invoke; a finished run (label 2) gives
    // Unit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val collector = this.collector ?: return Unit
        val body: suspend () -> Unit = { invoke(collector, value) }
        return body.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
