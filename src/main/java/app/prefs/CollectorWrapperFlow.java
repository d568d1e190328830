/*
 * Wraps a source Flow so that each collection of it collects the source through a new
 * KeyValueCollector around the caller's collector.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapperFlow implements Flow {

    public static final CollectorWrapperFlow DEFAULT = new CollectorWrapperFlow();

    public Object source;

    public CollectorWrapperFlow(Flow flow) {
        source = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow currentFlow = (Flow) source;

        KeyValueCollector newCollector = new KeyValueCollector(collector);
        Object collectResult = currentFlow.collect(newCollector, continuation);

        // The source's completion result is replaced by Unit; COROUTINE_SUSPENDED is passed back
        // untouched so the caller suspends too.
        if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
            collectResult = Unit.INSTANCE;
        }

        return collectResult;
    }

    public CollectorWrapperFlow() {
    }
}
