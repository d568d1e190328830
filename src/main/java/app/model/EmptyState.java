/*
 * Exposes one shared static instance; the class declares no fields of its own.
 */
package app.model;

public final class EmptyState extends Preconditions {

  public static final EmptyState instance = new EmptyState();
}
