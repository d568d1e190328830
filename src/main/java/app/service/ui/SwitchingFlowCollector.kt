package app.service.ui

import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * kind chooses the behaviour: 0 filters out empty text, 1 parses text to a Long, and any other
     * value unwraps a DataState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // Empty text is dropped, not forwarded.
                if (text.isNotEmpty()) downstream.emit(value)
            }
            1 -> {
                // Text that is not a number becomes 0 instead of failing, so the downstream stage
                // always gets a Long.
                val l = (value as String).toLongOrNull() ?: 0L
                downstream.emit(l)
            }
            /* Left out: unwraps DataStore's internal State (its classes are internal to datastore-core); only kinds 0 and 1 are created.
            else -> {
                val u = when (val state = value as DataState) {
                    is DataStateError -> throw state.error
                    is DataStateValue -> state.value
                    is DataStateEmpty,
                    is DataStateUnknown -> {
                          // Empty and unknown states are not expected here and end collection with
                          // an exception.
                          throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884" +
                                    "&template=1466542"
                          )
                    }
                }
                downstream.emit(u)

            }
            */
        }
    }
}
