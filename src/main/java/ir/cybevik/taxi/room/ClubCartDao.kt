/*
 * Gives the shop code one interface for its stored cart items; the implementation lives elsewhere.
 */
package ir.cybevik.taxi.room

import app.room.ClubCartItem

/** The club shop cart (table club_cart); AppComponent kind 23 is its body. */
interface ClubCartDao {
    fun clearAll()
    fun deleteByShopProductId(id: Int)
    fun getAll(): List<ClubCartItem>
    fun upsert(item: ClubCartItem)
}
