/*
 * Action result wrapping one boolean from the server's data.result field.
 */
package result;

public final class SuccessBoolean extends ActionResult {
   public final boolean result;

   public SuccessBoolean(boolean result) {
      this.result = result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessBoolean)) {
         return false;
      } else {
         SuccessBoolean value = (SuccessBoolean)other;
         return this.result == value.result;
      }
   }

   @Override
   public final int hashCode() {
      // Same values as Boolean.hashCode, so true and false hash to 1231 and 1237.
      int hash;
      if (this.result) {
         hash = 1231;
      } else {
         hash = 1237;
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Prints Success(result=true) or Success(result=false).
      return "Success(result=" + this.result + ")";
   }
}
