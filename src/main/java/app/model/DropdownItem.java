/*
 * Pairs an int id with a display name and defines equality and hashing on both.
 */
package app.model;

import app.checks.NullChecks;

public final class DropdownItem {

  public final int id;

  public final String name;

  public DropdownItem(int id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DropdownItem)) return false;
    DropdownItem that = (DropdownItem) o;
    if (id != that.id) return false;
    return NullChecks.areEqual(name, that.name);
  }

  /**
   * Folds id and name: id 1 with name "a" gives 31*1 + 97 = 128, since "a".hashCode() is 97.
   */
  @Override public int hashCode() {
    int result = id;
    result = 31 * result + name.hashCode();
    return result;
  }

  @Override public String toString() {
    return "DropdownItem(id=" + id + ", name=" + name + ')';
  }
}
