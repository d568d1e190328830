/*
 * Runs block on a pooled connection, either directly or inside a transaction whose type depends on
 * deferred. Only an outermost immediate transaction calls invalidationTracker before and after the
 * block.
 */
package app.room.transaction

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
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

    suspend fun run(): R {
        // This is true only when readOnly is set and the database is not both in compatibility
        // mode and already in a transaction; readOnly=false always skips the transaction.
        val useTransaction =
            !(database.inCompatibilityMode() &&
                database.inTransaction()) && readOnly
        // The connection's read-only flag follows deferred, not readOnly.
        return database.useConnection(isReadOnly = deferred) { transactor ->
            if (!useTransaction) {
                return@useConnection block((transactor as RawConnectionAccessor).rawConnection)
            }
            val transactionMode =
                if (deferred) {
                    Transactor.SQLiteTransactionType.DEFERRED
                } else {
                    Transactor.SQLiteTransactionType.IMMEDIATE
                }
            if (!deferred && !transactor.inTransaction()) {
                database.invalidationTracker.a()
            }
            val result =
                transactor.withTransaction(transactionMode) {
                    block((this as RawConnectionAccessor).rawConnection)
                }
            // When the transaction is deferred, or is still open after withTransaction because it
            // is nested, the result is returned without the tracker step.
            if (deferred || transactor.inTransaction()) {
                return@useConnection result
            }
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
            return@useConnection result
        }
    }
}
