/*
 * Immutable holder: all three fields are final and set once by the constructor.
 */
package app.model;

/** A summary row: a labelled count and the total it belongs to. */
public final class CountModel {
    public final int count;
    public final String label;
    public final int total;

    public CountModel(int count, String label, int total) {
        this.count = count;
        this.label = label;
        this.total = total;
    }
}
