/*
 * A ServicesState with no fields. Any two instances are equal, the hash is one constant to match
 * that, and toString returns fixed text.
 */
package app.settings;

public final class ServiceErrorState extends ServicesState {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceErrorState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 643799449;
    }

    public final String toString() {
        return "Error(message=\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0633\u0631\u0648\u06cc\u0633\u200c\u0647\u0627)";
    }
}
