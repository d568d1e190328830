/*
 * A FlowCollector that fails on every emit by throwing the stored throwable, whether it is checked
 * or unchecked.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector {
    public final Throwable error;

    public ThrowingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw ThrowingCollector.<RuntimeException>sneakyThrow(this.error);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions escape without a throws clause. The
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
