/*
 * Mutable box; the list reference stays null until a caller assigns it.
 */
package util;

/** The list a services request fills, shared between its request callback and its parser. */
public final class ServiceListHolder {
    public java.util.List items;
}
