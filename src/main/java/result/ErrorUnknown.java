/*
 * Response state posted when the registration request fails before any response.
 */
package result;

public final class ErrorUnknown extends ResponseState {
   public static final ErrorUnknown INSTANCE = new ErrorUnknown();
}
