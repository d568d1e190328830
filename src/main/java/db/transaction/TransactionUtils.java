/*
 * Static entry points that start a transaction on a SupportSQLiteDatabase, either plainly or with
 * an SQLiteTransactionListener.
 */
package db.transaction;

import app.checks.NullChecks;

import android.database.sqlite.SQLiteTransactionListener;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TransactionUtils
{

    public static void beginTransaction(SupportSQLiteDatabase database) {
        database.beginTransaction();
    }

    public static void beginTransactionWithListener(SupportSQLiteDatabase database,SQLiteTransactionListener listener) {
        // The listener is checked before the database is touched, so a null one fails without
        // starting a transaction.
        NullChecks.checkNotNullParam("transactionListener", listener);
        database.beginTransactionWithListener(listener);
    }

    public static void execSql(SupportSQLiteDatabase database,String sql, Object[] bindArgs) {
        NullChecks.checkNotNullParam("sql", sql);
        throw new UnsupportedOperationException();
    }

    public static boolean inTransaction(SupportSQLiteDatabase database) {
        return false;
    }
}
