package app.data;

import androidx.recyclerview.widget.F0;

/**
 * Process-wide holder for one shared cache built with capacity 20.
 */
public final class SharedCache {
    public static final SharedCache instance = new SharedCache();
    public final F0 cache = new F0(20);
}
