/*
 * Wraps one call's value with value semantics: equality compares the data through
 * NullChecks.areEqual, and the hash and text follow the data alone.
 */
package app.model;

import app.checks.NullChecks;

/**
 * Holds the value a call gave back: a remote id, a title list or a flag.
 */
public final class SuccessResult<T> extends Preconditions {

  public final T data;

  public SuccessResult(T data) {
    this.data = data;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Any SuccessResult can match whatever its type argument, because generics are erased at run
    // time.
    if (!(o instanceof SuccessResult)) return false;
    return NullChecks.areEqual(data, ((SuccessResult<?>) o).data);
  }

  @Override public int hashCode() {
    // Null data hashes to 0.
    return data != null ? data.hashCode() : 0;
  }

  @Override public String toString() {
    return "Success(data=" + data + ')';
  }
}
