package db.transaction;

import app.checks.NullChecks;

import android.content.Context;

import com.google.android.material.carousel.e_2;

public final class DatabaseConfig
{

    public final Context context;

    public final String name;

    public final e_2 callback;

    /**
     * Context and callback must be non-null. The name may be null.
     */
    public DatabaseConfig(Context context,String name,e_2 callback) {
        NullChecks.checkNotNullParam("context", context);
        NullChecks.checkNotNullParam("callback", callback);

        this.context = context;
        this.name = name;
        this.callback = callback;
    }


}
