/*
 * A FetchState holding a failure message. It equals another FailureState when NullChecks.areEqual
 * accepts both messages, and toString joins a prefix, the message and ")" through
 * CrashLogger.concat.
 */
package app.settings;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class FailureState extends FetchState {

    public final String message;

    public FailureState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        FailureState other = (FailureState) obj;
        if (NullChecks.areEqual(message, other.message)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null message, since message.hashCode() is called directly.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return CrashLogger.concat("Error(message=", message, ")");
    }
}
