/*
 * Deletes the club_cart row for one shopProductId when invoked with an open SQLite connection, and
 * returns null.
 */
package app.room;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ClubCartDeleter implements Function1 {
    public final int shopProductId;

    public ClubCartDeleter(int shopProductId) {
        this.shopProductId = shopProductId;
    }

    @Override
    public Object invoke(Object connection) {
        final int productId = this.shopProductId;
        final SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("DELETE FROM club_cart WHERE shopProductId = ?");

        try {
            _stmt.bindLong(1, productId);
            _stmt.step();
        } finally {
            // Closing in finally releases the statement even if binding or stepping throws; an id
            // that is not in the table deletes no rows.
            _stmt.close();
        }

        return null;
    }
}
