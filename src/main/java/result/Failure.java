/*
 * Payment result holding a failure message; equals and hashCode use only the message, which
 * hashCode requires to be non-null.
 */
package result;

import app.checks.NullChecks;

import app.ui.helper.CrashLogger;

public final class Failure extends PaymentResult {
   public final String message;

   public Failure(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failure)) {
         return false;
      } else {
         Failure failure = (Failure)other;
         return NullChecks.areEqual(this.message, failure.message);
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return CrashLogger.concat("Failure(message=", this.message, ")");
   }
}
