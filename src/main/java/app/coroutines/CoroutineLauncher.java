/*
 * Fills in Kotlin's default arguments for launch from a bit mask, then starts the coroutine in the
 * given scope and returns its Job.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin's launch(...) as the compiled callers call it: with the mask of left-out arguments.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** Bit 1 of mask leaves out the context (none added), bit 2 the start mode (DEFAULT). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask) {
        // Masked arguments are replaced whatever was passed, so callers may pass null for them.
        // With mask 3 both defaults apply; with mask 2 the given context is kept and the start
        // mode becomes DEFAULT.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
