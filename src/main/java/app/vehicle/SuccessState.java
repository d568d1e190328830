/*
 * Holds a remoteId string on the DbUtils base. Equality compares remoteId through
 * NullChecks.areEqual, and the hash is that string's hash.
 */
package app.vehicle;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;
import base.DbUtils;

public final class SuccessState extends DbUtils {

    public final String remoteId;

    public SuccessState(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return NullChecks.areEqual(this.remoteId, successState.remoteId);
    }

    @Override
    public final int hashCode() {
        String remoteId = this.remoteId;
        // A null remoteId hashes to 0, so instances without an id still produce a hash and all
        // such instances share it. A non-null id uses String.hashCode.
        if (remoteId == null) {
            return 0;
        }
        return remoteId.hashCode();
    }

    @Override
    public final String toString() {
        return CrashLogger.concat("Success(remoteId=", this.remoteId, ")");
    }
}
