/*
 * Payment result pairing the data.result flag with the server message; both fields take part in
 * equality and hashing.
 */
package result;

import app.checks.NullChecks;

public final class SuccessWithMessage extends PaymentResult {
   public final boolean success;
   public final String message;

   public SuccessWithMessage(boolean success, String message) {
      this.success = success;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessWithMessage)) {
         return false;
      } else {
         SuccessWithMessage result = (SuccessWithMessage)other;
         if (this.success != result.success) {
            return false;
         } else {
            return NullChecks.areEqual(this.message, result.message);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For true the flag part is 1231 * 31 = 38161, plus the message hash; a null message throws
      // here.
      return this.message.hashCode() + ((this.success?1231:1237) * 31 + 0);
   }

   @Override
   public final String toString() {
      // Prints Success(result=..., message=...).
      return "Success(result=" + this.success + ", message=" + this.message + ")";
   }
}
