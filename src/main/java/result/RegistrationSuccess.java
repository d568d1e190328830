/*
 * Registration response state holding the server message, the result flag and the data object
 * serialized as JSON text.
 */
package result;

import app.checks.NullChecks;

import androidx.recyclerview.widget.a0_2;

import app.ui.helper.CrashLogger;

public final class RegistrationSuccess extends ResponseState {
   public final boolean registered;
   public final String message;
   public final String rawJson;

   /**
    * Argument order differs from field order: message, then rawJson, then the flag.
    */
   public RegistrationSuccess(String message, String rawJson, boolean registered) {
      this.registered = registered;
      this.message = message;
      this.rawJson = rawJson;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegistrationSuccess)) {
         return false;
      } else {
         RegistrationSuccess result = (RegistrationSuccess)other;
         if (this.registered != result.registered) {
            return false;
         } else if (!NullChecks.areEqual(this.message, result.message)) {
            return false;
         } else {
            return NullChecks.areEqual(this.rawJson, result.rawJson);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from Boolean's 1231 or 1237 times 31, folds in message through the helper, then
      // adds rawJson's hash; both strings must be non-null.
      return this.rawJson.hashCode() + a0_2.a(0 + (this.registered?1231:1237) * 31, 31, this.message);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Success(registered=")).append(this.registered).append(", message=").append(this.message).append(", rawJson=");
      // Produces Success(registered=..., message=..., rawJson=...).
      return CrashLogger.appendAndBuild(builder, this.rawJson, ")");
   }
}
