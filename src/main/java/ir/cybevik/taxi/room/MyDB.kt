/*
 * Declares the database's four DAOs as abstract getters that the concrete database class supplies.
 * The package and card DAO interfaces are declared next to it. cartDao and getDao only forward to
 * clubCartDao, so all three return the same object.
 */
package ir.cybevik.taxi.room

import androidx.room.RoomDatabase
import app.room.CardNumber
import app.room.FilterPackageNamesTable

/** The app's local database, schema version 5 (see app.room.DatabaseOpenDelegate). */
abstract class MyDB : RoomDatabase() {
    abstract fun getChatDao(): ChatDao
    abstract fun clubCartDao(): ClubCartDao
    abstract fun packageDao(): PackageDao
    abstract fun cardNumberDao(): CardNumberDao

    /** Other names the callers use for the cart DAO. */
    fun cartDao(): ClubCartDao = clubCartDao()
    fun getDao(): ClubCartDao = clubCartDao()
}

/** The filtered package names (table tblFilterPackageNames); io.sentry.internal.debugmeta.b_2 kind 3 is its body. */
interface PackageDao {
    fun delete()
    /**
     * As a vararg, one call can insert any number of rows.
     */
    fun insertPackage(vararg entries: FilterPackageNamesTable)
}

/** The bank cards the driver deposited from (table cardNumbers), offered again on the deposit form. */
interface CardNumberDao {
    fun insertCardNo(vararg cards: CardNumber)
    /**
     * Returns the card numbers as plain strings rather than CardNumber rows.
     */
    fun getCardNumbers(): List<String>
}
