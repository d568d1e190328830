package app.service.ui

import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * kind chooses the behaviour: 0 filters out empty text, any other value parses text to a Long.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // Empty text is dropped, not forwarded.
                if (text.isNotEmpty()) downstream.emit(value)
            }
            else -> {
                // Text that is not a number becomes 0 instead of failing, so the downstream stage
                // always gets a Long.
                val l = (value as String).toLongOrNull() ?: 0L
                downstream.emit(l)
            }
        }
    }
}
