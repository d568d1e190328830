/*
 * Declares only the two constants; no fields, methods or constructor.
 */
package app.image;

/**
 * Where a loaded bitmap came from: the memory cache, or a fetch over the network.
 */
public enum LoadCallback {
    MEMORY,
    NETWORK
}
