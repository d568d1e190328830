/*
 * Holds one long value, fixed at construction.
 */
package coroutines.select;

public final class LongBox {
    public final long value;

    public LongBox(long value) {
        this.value = value;
    }
}
