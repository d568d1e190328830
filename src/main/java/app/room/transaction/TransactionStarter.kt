package app.room.transaction

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Runs a database function on a connection, inside a transaction when required.
 */
internal class TransactionStarter<R>(
    private val database: RoomDatabase,
    private val readOnly: Boolean,
    private val deferred: Boolean,
    private val block: (SQLiteConnection) -> R,
) {

    // Room's own runner does these steps: a transaction only when readOnly is set and
    // compatibility mode has none open, the connection read-only exactly when deferred is set, and
    // the invalidation tracker synced around an outermost non-deferred transaction.
    suspend fun run(): R =
        performSuspending(database, isReadOnly = deferred, inTransaction = readOnly, block)
}
