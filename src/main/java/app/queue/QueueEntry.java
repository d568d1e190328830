/*
 * Holds one queue entry: its owner and two flags fixed at construction, plus mutable ready and
 * closed flags that start false.
 */
package app.queue;

import owner.Owner;

import java.util.Collection;

public final class QueueEntry {
    /**
     * Left null by the constructor.
     */
    public Collection[] groups;
    public final Owner owner;
    public final boolean retained;
    public final boolean sticky;
    public boolean ready = false;
    public boolean closed = false;

    public QueueEntry(Owner owner, boolean retained, boolean sticky) {
        this.owner = owner;
        this.retained = retained;
        this.sticky = sticky;
    }
}
