/*
 * A single shared ServicesState instance with no fields, which NearbyViewModel posts before it
 * sends its request.
 */
package app.settings;

public final class LoadingState extends ServicesState {
    public static final LoadingState instance = new LoadingState();
}
