/*
 * Keeps keyed and unkeyed collections in insertion order, a volatile closed flag and a lock
 * object, plus a static helper for AutoCloseable values.
 */
package app.scope;

import androidx.recyclerview.widget.a0_2;

import app.availability.DynamicColorHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final LinkedHashMap closeables = new LinkedHashMap();
    public final LinkedHashSet closeableSet = new LinkedHashSet();
    public volatile boolean closed;
    public final DynamicColorHelper lock = new DynamicColorHelper(26);

    /**
     * A null argument is ignored. Otherwise the value goes to a0_2.g, and any exception from that
     * call is rethrown wrapped in RuntimeException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                a0_2.g(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
