/*
 * Response state carrying an error message; equality and hash depend only on the message, and
 * toString prints Error(message=...).
 */
package result;

import app.checks.NullChecks;

import app.ui.helper.CrashLogger;

public final class ErrorMessage extends ResponseState {
   public final String message;

   public ErrorMessage(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorMessage)) {
         return false;
      } else {
         ErrorMessage error = (ErrorMessage)other;
         return NullChecks.areEqual(this.message, error.message);
      }
   }

   @Override
   public final int hashCode() {
      // Unlike equals, this needs a non-null message.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return CrashLogger.concat("Error(message=", this.message, ")");
   }
}
