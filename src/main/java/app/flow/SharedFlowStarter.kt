/*
 * Copies every value of upstream into sharedFlow, starting when the strategy says so: Eagerly at
 * once, Lazily after the first subscriber, and any other strategy by following the commands it
 * derives from the subscriber count. invoke suspends for as long as collection runs.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SharedFlowStarter(
    val strategy: SharingStarted,
    val upstream: Flow<Any?>,
    val sharedFlow: MutableSharedFlow<Any?>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when {
            strategy === SharingStarted.Eagerly ->
                upstream.collect(sharedFlow)
            strategy === SharingStarted.Lazily -> {
                // first suspends until a subscriber appears; after that, collection never stops,
                // even if every subscriber leaves.
                sharedFlow.subscriptionCount.first { it > 0 }
                upstream.collect(sharedFlow)
            }
            else -> {
                // distinctUntilChanged drops repeated commands, so a second START in a row doesn't
                // restart upstream collection.
                val commands = strategy.command(sharedFlow.subscriptionCount).distinctUntilChanged()
                // Ordinal 0 starts collecting upstream, ordinal 2 clears the replay cache.
                val onCommand: suspend (SharingCommand) -> Unit = { command ->
                    when (command.ordinal) {
                        // Ordinal 1 matches no branch, so its only effect is to cancel a running
                        // collection through mapLatest.
                        0 -> upstream.collect(sharedFlow)
                        2 -> sharedFlow.resetReplayCache()
                    }
                }
                val concurrency = DEFAULT_CONCURRENCY
                // Each new command cancels the action of the one before (collectLatest).
                commands.mapLatest(onCommand).buffer(
                    0, BufferOverflow.SUSPEND
                ).collect()
            }
        }
    }
}
