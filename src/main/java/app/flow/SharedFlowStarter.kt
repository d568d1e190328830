package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import app.transform.LatestTransformFlow
import app.transform.NoOpCollector

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SharedFlowStarter(
    val strategy: StartStrategy,
    val upstream: Flow<Any?>,
    val sharedFlow: ReplayingSharedFlow,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when {
            // Identity checks mean only these exact default instances take the short paths. Any
            // other strategy is driven by its own command flow.
            strategy === FlowDefaults.startImmediately ->
                upstream.collect(sharedFlow)
            strategy === FlowDefaults.startOnFirstSubscriber -> {
                // Waits for the first subscriber and then collects until cancelled, even if
                // subscribers later leave.
                FlowOperators.firstMatching(sharedFlow.subscriptionCount) { it > 0 }
                upstream.collect(sharedFlow)
            }
            else -> {
                val commands = FlowOperators.distinct(strategy.command(sharedFlow.subscriptionCount))
                // Ordinal 0 starts collecting upstream, ordinal 2 clears the replay cache.
                val onCommand: suspend (ShareCommand) -> Unit = { command ->
                    when (command.ordinal) {
                        // Any other ordinal leaves the current state unchanged.
                        0 -> upstream.collect(sharedFlow)
                        2 -> sharedFlow.resetReplayCache()
                    }
                }
                val concurrency = FlowConstants.concurrency
                FlowOperators.buffered(
                    LatestTransformFlow(
                        LatestAction(onCommand, null), commands,
                        EmptyCoroutineContext, -2, BufferOverflow.SUSPEND
                    ),
                    0
                ).collect(NoOpCollector.INSTANCE)
            }
        }
    }
}
