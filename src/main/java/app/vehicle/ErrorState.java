/*
 * Holds an error message on the DbUtils base. Two instances are equal when NullChecks.areEqual
 * holds for their messages, and the hash is Objects.hashCode of the message.
 */
package app.vehicle;

import java.util.Objects;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;
import base.DbUtils;

public final class ErrorState extends DbUtils {

    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        // The instanceof test above guarantees this cast succeeds. The class is final, so no
        // subclass can change what equality means.
        ErrorState errorState = (ErrorState) obj;
        return NullChecks.areEqual(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        // Like equals, this accepts a null message, which hashes to zero.
        return Objects.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return CrashLogger.concat("Error(message=", this.message, ")");
    }
}
