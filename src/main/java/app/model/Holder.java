/*
 * Bundles a mutable int id and a name with no behaviour of its own.
 */
package app.model;

public final class Holder {
    public int id;
    public String name;
}
