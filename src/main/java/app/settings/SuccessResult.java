/*
 * A ServiceResult holding a success message. It equals another SuccessResult when
 * NullChecks.areEqual accepts both messages, and toString joins a prefix, the message and ")"
 * through CrashLogger.concat.
 */
package app.settings;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class SuccessResult extends ServiceResult {

    public final String message;

    public SuccessResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) obj;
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
        return CrashLogger.concat("Success(message=", message, ")");
    }
}
