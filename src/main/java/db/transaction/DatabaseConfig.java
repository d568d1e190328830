/*
 * Bundles the context, database name and open-helper callback for a SQLite open helper; context
 * and callback must be non-null, while name is stored unchecked.
 */
package db.transaction;

import app.checks.NullChecks;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfig
{

    public final Context context;

    public final String name;

    public final SupportSQLiteOpenHelper.Callback callback;

    public DatabaseConfig(Context context,String name,SupportSQLiteOpenHelper.Callback callback) {
        NullChecks.checkNotNullParam("context", context);
        NullChecks.checkNotNullParam("callback", callback);

        this.context = context;
        this.name = name;
        this.callback = callback;
    }


}
