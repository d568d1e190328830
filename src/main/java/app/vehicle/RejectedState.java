/*
 * Carries a rejection reason on the DbUtils base. Equality and the hash both come only from that
 * reason string.
 */
package app.vehicle;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;
import base.DbUtils;

public final class RejectedState extends DbUtils {

    /**
     * This is the only field, and it is final, so equality and the hash stay stable while an
     * instance sits in a hash-based collection.
     */
    public final String reason;

    public RejectedState(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedState)) {
            return false;
        }
        // The instanceof test above guarantees this cast succeeds.
        RejectedState rejectedState = (RejectedState) obj;
        return NullChecks.areEqual(this.reason, rejectedState.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return CrashLogger.concat("Rejected(reason=", this.reason, ")");
    }
}
