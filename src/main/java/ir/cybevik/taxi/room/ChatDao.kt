/*
 * Gives the rest of the app one interface for storing and reading support chat messages; no query
 * is written here.
 */
package ir.cybevik.taxi.room

import app.room.Chat

/** The support chat messages (table tblChat); AppUpdateCallback kind 23 is its body. */
interface ChatDao {
    fun insertChat(chat: Chat): Long
    fun getChats(): List<Chat>
    fun useGuide(): Boolean
    fun getFirstUnreadMessageId(): Int
}
