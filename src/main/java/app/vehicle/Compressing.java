/*
 * A stateless singleton upload state: all Compressing instances are equal, share a fixed hash and
 * print as Compressing, and areDocumentsSettled treats it as unsettled.
 */
package app.vehicle;

import base.DbUtils;

public final class Compressing extends DbUtils {
    public static final Compressing INSTANCE = new Compressing();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Compressing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -853034588;
    }

    @Override
    public final String toString() {
        return "Compressing";
    }
}
