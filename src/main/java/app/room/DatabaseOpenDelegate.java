/*
 * Describes to Room a schema of four tables: cardNumbers, tblFilterPackageNames, tblChat and
 * club_cart. Room calls createAllTables for a new file, dropAllTables when recreating it, and the
 * pre- and post-migrate hooks around migrations. It calls onOpen once a connection is ready and
 * onValidateSchema to compare the live tables with the expected ones. The CREATE statements, the
 * expected TableInfo objects, the version and the identity hashes passed to the superclass all
 * describe one schema and must change together, or validation fails.
 */
package app.room;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.sqlite.SQLiteConnection;

import ir.cybevik.taxi.room.MyDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;

public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Kept so that onOpen can hand it each opened connection.
     */
    public final MyDB_Impl database;

    public DatabaseOpenDelegate(MyDB_Impl impl) {
        // Schema version 5, the identity hash, and a legacy identity hash. The first hash must
        // match the value written into room_master_table in createAllTables.
        super(5, "82aa429ba3e5c0948c759a21b81a45f5", "1184a49ec7c2cc002e3ff762688a924c");
        this.database = impl;
    }

    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS lets these statements run on a file that already holds some of the tables
        // without failing.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cardNumbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardNo` TEXT NOT NULL, `bankName` TEXT NOT NULL)");
        // Unique index, so two rows cannot share a cardNo; an OR REPLACE insert of an existing
        // number replaces the old row.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_cardNumbers_cardNo` ON `cardNumbers` (`cardNo`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tblFilterPackageNames` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tblChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `currentUser` INTEGER NOT NULL, `date` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `isAnimated` INTEGER NOT NULL, `resend` INTEGER NOT NULL)");
        // Keyed by shopProductId with no AUTOINCREMENT, so every inserted item supplies its own
        // key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `club_cart` (`shopProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productTitle` TEXT NOT NULL, `shopId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `shopPhone` TEXT NOT NULL, `shopAddress` TEXT NOT NULL, `originalPrice` INTEGER NOT NULL, `discountPercent` INTEGER NOT NULL, `discountCeiling` INTEGER NOT NULL, `finalPrice` INTEGER NOT NULL, PRIMARY KEY(`shopProductId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, which OR REPLACE overwrites with the current identity
        // hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82aa429ba3e5c0948c759a21b81a45f5')");
    }

    /**
     * Drops only the four entity tables; room_master_table stays.
     */
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cardNumbers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tblFilterPackageNames`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tblChat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `club_cart`");
    }

    public final void onCreate(SQLiteConnection connection) {
    }

    public final void onOpen(SQLiteConnection connection) {
        // Runs on every open, after creation or migration.
        this.database.initInvalidationTracker(connection);
    }

    public final void onPostMigrate(SQLiteConnection connection) {
    }

    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the tables in a fixed order and returns at the first one whose expected description
     * differs from what TableInfo.read finds, putting both descriptions in the message. The result
     * is valid only when all four match.
     */
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap cardColumns = new HashMap<>(3);
        // Column arguments: name, SQL type, not-null, position in the primary key (1 for the key
        // column, 0 otherwise), no default value, and a final flag.
        cardColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        cardColumns.put("cardNo", new Column("cardNo", "TEXT", true, 0, null, 1));
        cardColumns.put("bankName", new Column("bankName", "TEXT", true, 0, null, 1));
        HashSet cardForeignKeys = new HashSet<>(0);
        HashSet cardIndices = new HashSet<>(1);
        // Must mirror the unique index created in createAllTables: same name, unique, on cardNo
        // ascending.
        cardIndices.add(new Index("index_cardNumbers_cardNo", true, Arrays.asList(new String[]{"cardNo"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo cardExpected = new TableInfo("cardNumbers", cardColumns, cardForeignKeys, cardIndices);
        TableInfo cardFound = TableInfo.read(connection, "cardNumbers");
        if (!cardExpected.equals(cardFound)) {
            return new ValidationResult(false, "cardNumbers(ir.cybevik.taxi.room.CardNumber).\n Expected:\n" + cardExpected + "\n Found:\n" + cardFound);
        }
        HashMap filterColumns = new HashMap<>(2);
        filterColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        filterColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        HashSet filterForeignKeys = new HashSet<>(0);
        // No indices expected, matching the plain CREATE TABLE for this table.
        HashSet filterIndices = new HashSet<>(0);
        TableInfo filterExpected = new TableInfo("tblFilterPackageNames", filterColumns, filterForeignKeys, filterIndices);
        TableInfo filterFound = TableInfo.read(connection, "tblFilterPackageNames");
        if (!filterExpected.equals(filterFound)) {
            return new ValidationResult(false, "tblFilterPackageNames(ir.cybevik.taxi.room.FilterPackageNamesTable).\n Expected:\n" + filterExpected + "\n Found:\n" + filterFound);
        }
        HashMap chatColumns = new HashMap<>(7);
        chatColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        chatColumns.put("message", new Column("message", "TEXT", true, 0, null, 1));
        chatColumns.put("currentUser", new Column("currentUser", "INTEGER", true, 0, null, 1));
        chatColumns.put("date", new Column("date", "INTEGER", true, 0, null, 1));
        chatColumns.put("seen", new Column("seen", "INTEGER", true, 0, null, 1));
        chatColumns.put("isAnimated", new Column("isAnimated", "INTEGER", true, 0, null, 1));
        chatColumns.put("resend", new Column("resend", "INTEGER", true, 0, null, 1));
        HashSet chatForeignKeys = new HashSet<>(0);
        HashSet chatIndices = new HashSet<>(0);
        TableInfo chatExpected = new TableInfo("tblChat", chatColumns, chatForeignKeys, chatIndices);
        TableInfo chatFound = TableInfo.read(connection, "tblChat");
        if (!chatExpected.equals(chatFound)) {
            return new ValidationResult(false, "tblChat(ir.cybevik.taxi.room.Chat).\n Expected:\n" + chatExpected + "\n Found:\n" + chatFound);
        }
        HashMap cartColumns = new HashMap<>(11);
        // Primary-key position 1 on shopProductId matches PRIMARY KEY(`shopProductId`) in
        // createAllTables.
        cartColumns.put("shopProductId", new Column("shopProductId", "INTEGER", true, 1, null, 1));
        cartColumns.put("productId", new Column("productId", "INTEGER", true, 0, null, 1));
        cartColumns.put("productTitle", new Column("productTitle", "TEXT", true, 0, null, 1));
        cartColumns.put("shopId", new Column("shopId", "INTEGER", true, 0, null, 1));
        cartColumns.put("shopName", new Column("shopName", "TEXT", true, 0, null, 1));
        cartColumns.put("shopPhone", new Column("shopPhone", "TEXT", true, 0, null, 1));
        cartColumns.put("shopAddress", new Column("shopAddress", "TEXT", true, 0, null, 1));
        cartColumns.put("originalPrice", new Column("originalPrice", "INTEGER", true, 0, null, 1));
        cartColumns.put("discountPercent", new Column("discountPercent", "INTEGER", true, 0, null, 1));
        cartColumns.put("discountCeiling", new Column("discountCeiling", "INTEGER", true, 0, null, 1));
        cartColumns.put("finalPrice", new Column("finalPrice", "INTEGER", true, 0, null, 1));
        HashSet cartForeignKeys = new HashSet<>(0);
        HashSet cartIndices = new HashSet<>(0);
        TableInfo cartExpected = new TableInfo("club_cart", cartColumns, cartForeignKeys, cartIndices);
        TableInfo cartFound = TableInfo.read(connection, "club_cart");
        if (!cartExpected.equals(cartFound)) {
            return new ValidationResult(false, "club_cart(ir.cybevik.taxi.room.ClubCartItem).\n Expected:\n" + cartExpected + "\n Found:\n" + cartFound);
        }
        // A null message, since every table matched.
        return new ValidationResult(true, null);
    }
}
