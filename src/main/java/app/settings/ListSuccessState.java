/*
 * A FetchState carrying a fetched raw ArrayList, with equality and hash taken from the list's own
 * equals and hashCode.
 */
package app.settings;

import java.util.ArrayList;

public final class ListSuccessState extends FetchState {

    public final ArrayList list;

    /**
     * The list is stored as given, not copied or null-checked, so equals and hashCode need it to
     * be non-null.
     */
    public ListSuccessState(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ListSuccessState)) {
                return false;
            }
            ListSuccessState other = (ListSuccessState) obj;
            if (!this.list.equals(other.list)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(list=" + this.list + ")";
    }
}
