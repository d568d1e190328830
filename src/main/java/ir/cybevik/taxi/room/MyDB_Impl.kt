package ir.cybevik.taxi.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.dispatch.AppUpdateCallback
import app.holder.AppComponent
import app.room.DatabaseOpenDelegate
import app.room.InsertionAdapter
import io.sentry.internal.debugmeta.b_2

/** What Room's compiler would generate for MyDB: the open delegate and the DAOs, each made once. */
class MyDB_Impl : MyDB() {
    private val chatDaoInstance: ChatDao by lazy { AppUpdateCallback(this) }
    private val cartDaoInstance: ClubCartDao by lazy { AppComponent(this) }
    private val packageDaoInstance: PackageDao by lazy { b_2(3, this, InsertionAdapter(3)) }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "cardNumbers", "tblFilterPackageNames", "tblChat", "club_cart")

    override fun clearAllTables() {
        performClear(false, "cardNumbers", "tblFilterPackageNames", "tblChat", "club_cart")
    }

    /** For DatabaseOpenDelegate.onOpen, which is not a subclass and can't call the protected method. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun getChatDao(): ChatDao = chatDaoInstance
    override fun clubCartDao(): ClubCartDao = cartDaoInstance
    override fun packageDao(): PackageDao = packageDaoInstance
}
