/*
 * Action result posted when a kind 1 response cannot be parsed.
 */
package result;

public final class Unknown extends ActionResult {
   public static final Unknown INSTANCE = new Unknown();
}
