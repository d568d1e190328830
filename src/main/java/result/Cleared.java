/*
 * Action result posted when the kind 1 request fails outright.
 */
package result;

public final class Cleared extends ActionResult {
   public static final Cleared INSTANCE = new Cleared();
}
