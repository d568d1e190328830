package app.service.ui

import android.support.v4.media.session.e_2
import app.flow.FlowProvider
import app.flow.SearchEmitter
import app.flow.SearchState
import flowscope.SearchCollector
import flowscope.SearchScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SearchFlowSuspendLambda(
    val flow: FlowProvider,
    val viewModel: ServiceViewModelBase,
) {
    /**
     * Builds a chain of collectors: each stage passes its result to the stage it wraps. Text goes
     * first to stage3, then stage2, then stage1.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val emitter = SearchEmitter(
            SearchState(1),
            this.flow,
            null)

        val stage1 = TextSource(0, viewModel)
        // Turns text into a Long. Text that is not a number becomes 0, so "12a" is passed on as
        // 0L.
        val stage2 = SwitchingFlowCollector(stage1, 1)
        // Outermost stage. It drops empty strings, so clearing the field never reaches the number
        // parsing.
        val stage3 = SwitchingFlowCollector(stage2, 0)

        val collector = SearchCollector(emitter, stage3, null)
        // Run the collector in a scope bound to this coroutine
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val searchScope = SearchScope(continuation, continuation.context)
            val result = e_2.W(searchScope, searchScope, collector)
            // When the call suspends, the marker is returned so this coroutine resumes later.
            // Otherwise it finishes at once with Unit.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
