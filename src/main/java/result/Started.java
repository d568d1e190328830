/*
 * Response state posted by submitLocation before its request is sent.
 */
package result;

public final class Started extends ResponseState {
   public static final Started INSTANCE = new Started();
}
