/*
 * Base type for list entries; each concrete subclass supplies a string key through getKey.
 */
package app.model;

public abstract class ListItem {

  public abstract String getKey();
}
