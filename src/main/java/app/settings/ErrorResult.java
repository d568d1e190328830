/*
 * A ServiceResult holding an error message. It equals another ErrorResult when NullChecks.areEqual
 * accepts both messages, and toString joins a prefix, the message and ")" through
 * CrashLogger.concat.
 */
package app.settings;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class ErrorResult extends ServiceResult {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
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
