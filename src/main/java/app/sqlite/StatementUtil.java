/*
 * Static helpers that map Java booleans, ints and floats onto the long and double values that
 * SQLite statements bind and return, plus a reader of result column names.
 */
package app.sqlite;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class StatementUtil {
    public static void bindBoolean(SQLiteStatement statement, int index, boolean value) {
        statement.bindLong(index, value ? 1L : 0L);
    }

    public static void bindFloat(SQLiteStatement statement, int index, float value) {
        statement.bindDouble(index, value);
    }

    public static void bindInt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }

    public static boolean getBoolean(SQLiteStatement statement, int index) {
        // Any nonzero value is true, so 2 reads as true; only 0 is false.
        if (statement.getLong(index) != 0) {
            return true;
        }
        return false;
    }

    public static List getColumnNames(SQLiteStatement statement) {
        int columnCount = statement.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            // Column indices here start at 0, unlike bind indices, which start at 1.
            arrayList.add(statement.getColumnName(i));
        }
        return arrayList;
    }

    public static float getFloat(SQLiteStatement statement, int index) {
        return (float) statement.getDouble(index);
    }

    public static int getInt(SQLiteStatement statement, int index) {
        // Narrowing keeps the low 32 bits, so 4294967297 reads as 1.
        return (int) statement.getLong(index);
    }
}
