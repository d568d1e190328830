/*
 * A process-wide lazy holder: LazyKt.lazy runs its initializer once, synchronized, on the first
 * read of value and reuses that result.
 */
package db;

import app.callback.AppSetupProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/** SQLiteDatabase's hidden getThreadSession method, looked up once (AppSetupProvider 7). */
public final class SQLiteMethods {
    public static final Lazy threadSessionMethod = LazyKt.lazy(new AppSetupProvider(7));

    private SQLiteMethods() {
    }
}
