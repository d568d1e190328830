/*
 * Field-less marker on the DbUtils base: every IdleState equals every other, so the shared
 * instance can stand for all.
 */
package app.vehicle;

import base.DbUtils;

public final class IdleState extends DbUtils {
    public static final IdleState instance = new IdleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdleState;
    }

    @Override
    public final int hashCode() {
        // Any constant keeps the hash consistent with equals, because all instances are equal.
        return -107231248;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
