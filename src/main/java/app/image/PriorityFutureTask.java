/*
 * Wraps a StateListener as a FutureTask with a null result, and orders tasks by the listener's
 * priority and sequence fields.
 */
package app.image;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {

    public final StateListener task;

    public PriorityFutureTask(final StateListener task) {
        super(task, null);
        this.task = task;
    }

    /**
     * Equal priorities order by ascending sequence. Otherwise the g_2.b values of the two
     * priorities are compared in reverse, so the larger value orders first.
     */
    public final int compareTo(final Object other) {
        final int ra = task.priority;
        final int rb = ((PriorityFutureTask) other).task.priority;
        if (ra == rb) {
            return task.sequence - ((PriorityFutureTask) other).task.sequence;
        } else {
            return androidx.constraintlayout.core.g_2.b(rb) - androidx.constraintlayout.core.g_2.b(ra);
        }
    }
}
