package ir.cybevik.taxi.room

import androidx.room.RoomDatabase

/** The app's local database, schema version 5 (see app.room.DatabaseOpenDelegate). */
abstract class MyDB : RoomDatabase() {
    abstract fun getChatDao(): ChatDao
    abstract fun clubCartDao(): ClubCartDao

    /** Other names the callers use for the cart DAO. */
    fun cartDao(): ClubCartDao = clubCartDao()
    fun getDao(): ClubCartDao = clubCartDao()
}
