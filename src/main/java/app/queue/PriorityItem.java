/*
 * Orders queue items for a priority ordering: compareTo sorts by priority ascending and breaks
 * ties by depth. The constructor sets depth to 1 for an item with no parent and 2 for an item that
 * has one, and stores the value, parent and callback as given.
 */
package app.queue;

import callback.Callback;

public final class PriorityItem implements Comparable {
    public int rank;
    public final Object value;
    public final double priority;
    public final PriorityItem parent;
    public int depth;
    public final Callback callback;

    public PriorityItem(Object value, double priority, PriorityItem parent, Callback callback) {
        this.value = value;
        this.priority = priority;
        this.parent = parent;
        this.depth = 1;
        if (parent != null) {
            this.depth = 2;
        }
        this.callback = callback;
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityItem priorityItem = (PriorityItem) obj;
        if (!(this.priority < priorityItem.priority)) {
            if (this.priority > priorityItem.priority) {
                return 1;
            }
            if (this.depth < priorityItem.depth) {
                return -1;
            }
            if (this.depth > priorityItem.depth) {
                return 1;
            }
            return 0;
        }
        return -1;
    }
}
