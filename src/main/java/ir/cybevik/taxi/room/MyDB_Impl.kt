/*
 * Builds the concrete database. Each DAO getter returns an object made lazily on first use and
 * reused after that. The card DAO is an anonymous object that runs its work through Room's
 * performBlocking. The invalidation tracker and clearAllTables name the same four tables.
 */
package ir.cybevik.taxi.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.room.util.performBlocking
import app.dispatch.AppUpdateCallback
import app.floatwindow.ActionHandler
import app.holder.AppComponent
import app.nearby.DbStatementBlock
import app.room.CardNumber
import app.room.DatabaseOpenDelegate
import app.room.InsertionAdapter
import io.sentry.internal.debugmeta.b_2

/** What Room's compiler would generate for MyDB: the open delegate and the DAOs, each made once. */
class MyDB_Impl : MyDB() {
    /**
     * lazy is synchronized by default, so concurrent first calls still create only one instance.
     */
    private val chatDaoInstance: ChatDao by lazy { AppUpdateCallback(this) }
    private val cartDaoInstance: ClubCartDao by lazy { AppComponent(this) }
    private val packageDaoInstance: PackageDao by lazy { b_2(3, this, InsertionAdapter(3)) }
    private val cardNumberDaoInstance: CardNumberDao by lazy {
        // DbStatementBlock 1 inserts through the adapter a b_2 holds in c; ActionHandler 19 reads the numbers.
        val body = b_2(1, this, InsertionAdapter(0))
        object : CardNumberDao {
            override fun insertCardNo(vararg cards: CardNumber) {
                // Runs as a write (isReadOnly false) inside a transaction, and the caller's thread
                // waits until it finishes.
                performBlocking(this@MyDB_Impl, false, true, DbStatementBlock(1, body, cards))
            }

            @Suppress("UNCHECKED_CAST")
            override fun getCardNumbers(): List<String> =
                performBlocking(this@MyDB_Impl, true, false, ActionHandler(19)) as List<String>
        }
    }

    /**
     * Room asks for this delegate when it opens the database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "cardNumbers", "tblFilterPackageNames", "tblChat", "club_cart")

    override fun clearAllTables() {
        // false tells Room there are no foreign keys to handle while clearing the four tables.
        performClear(false, "cardNumbers", "tblFilterPackageNames", "tblChat", "club_cart")
    }

    /** For DatabaseOpenDelegate.onOpen, which is not a subclass and can't call the protected method. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Every getter returns the same instance on each call.
     */
    override fun getChatDao(): ChatDao = chatDaoInstance
    override fun clubCartDao(): ClubCartDao = cartDaoInstance
    override fun packageDao(): PackageDao = packageDaoInstance
    override fun cardNumberDao(): CardNumberDao = cardNumberDaoInstance
}
