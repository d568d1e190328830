/*
 * A single shared ServicesState instance that declares no fields or equality of its own.
 */
package app.settings;

public final class NoServicesState extends ServicesState {
    public static final NoServicesState instance = new NoServicesState();
}
