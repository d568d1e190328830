/*
 * Exposes the primary and secondary ProviderDefaults headers as one array, primary first.
 */
package app.availability;

public abstract class ProviderList {
    public static final ByteHeader[] providers = {ProviderDefaults.primary, ProviderDefaults.secondary};
}
