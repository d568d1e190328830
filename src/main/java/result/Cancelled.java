/*
 * Data-free action result, shared as the single INSTANCE.
 */
package result;

public final class Cancelled extends ActionResult {
   public static final Cancelled INSTANCE = new Cancelled();
}
