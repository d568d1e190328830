/*
 * Data-free payment result, shared as the single INSTANCE.
 */
package result;

public final class Idle extends PaymentResult {
   public static final Idle INSTANCE = new Idle();
}
