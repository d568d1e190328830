/*
 * Value type for one tblChat row. equals and hashCode both cover all seven fields, so two chats
 * match only when every column value matches, and resend is the only field that can change after
 * construction.
 */
package app.room;

import app.checks.NullChecks;

public final class Chat {
    // data class representing an entry of the tblChat table
    public final int id;
    public final String message;
    public final int currentUser;
    public final long date;
    public final int seen;
    public final int isAnimated;
    /**
     * Part of equals and hashCode, so changing it after a Chat is placed in a hash-based set or
     * map changes its hash, and the collection may no longer find it.
     */
    public int resend;

    public Chat(int id, String message, int currentUser, long date, int seen, int isAnimated, int resend) {
        NullChecks.checkNotNull("message", message);
        this.id = id;
        this.message = message;
        this.currentUser = currentUser;
        this.date = date;
        this.seen = seen;
        this.isAnimated = isAnimated;
        this.resend = resend;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Chat)) {
            return false;
        } else {
            Chat that = (Chat) other;
            if (this.id != that.id) {
                return false;
            } else if (!NullChecks.areEqual(this.message, that.message)) {
                return false;
            } else if (this.currentUser != that.currentUser) {
                return false;
            } else if (this.date != that.date) {
                return false;
            } else if (this.seen != that.seen) {
                return false;
            } else if (this.isAnimated != that.isAnimated) {
                return false;
            } else {
                return this.resend == that.resend;
            }
        }
    }

    public int hashCode() {
        int result = this.id;
        // Standard 31-multiplier fold over id, message and currentUser. message is dereferenced
        // directly, relying on the constructor's check on it.
        int partial = ((result * 31 + this.message.hashCode()) * 31 + this.currentUser) * 31;
        long date = this.date;
        // Folds the 64-bit date into 32 bits by xoring its high and low halves; for example, date
        // 0x100000002 gives 1 ^ 2 = 3. result is reused here and no longer holds id.
        result = (int) (date ^ date >>> 32);
        return (((partial + result) * 31 + this.seen) * 31 + this.isAnimated) * 31 + this.resend;
    }

    public String toString() {
        int id = this.id;
        String message = this.message;
        int currentUser = this.currentUser;
        long date = this.date;
        int seen = this.seen;
        int isAnimated = this.isAnimated;
        int resend = this.resend;
        StringBuilder builder = new StringBuilder();
        builder.append("Chat(id=");
        builder.append(id);
        builder.append(", message=");
        builder.append(message);
        builder.append(", currentUser=");
        builder.append(currentUser);
        builder.append(", date=");
        builder.append(date);
        builder.append(", seen=");
        builder.append(seen);
        builder.append(", isAnimated=");
        builder.append(isAnimated);
        builder.append(", resend=");
        builder.append(resend);
        builder.append(")");
        return builder.toString();
    }
}
