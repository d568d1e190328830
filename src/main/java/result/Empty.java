/*
 * Payment result posted when the kind 0 request fails outright.
 */
package result;

public final class Empty extends PaymentResult {
   public static final Empty INSTANCE = new Empty();
}
