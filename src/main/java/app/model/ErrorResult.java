/*
 * Wraps a message and a throwable as a Preconditions subtype. Either may be null, and equality and
 * hashing cover the two together.
 */
package app.model;

import app.checks.NullChecks;

public final class ErrorResult extends Preconditions {

  public final String message;
  public final Throwable throwable;

  public ErrorResult(String message, Throwable throwable) {
    this.message = message;
    this.throwable = throwable;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ErrorResult)) return false;
    ErrorResult that = (ErrorResult) o;
    if (!NullChecks.areEqual(message, that.message)) return false;
    return NullChecks.areEqual(throwable, that.throwable);
  }

  /**
   * A null member adds 0, so an instance with both null hashes to 0. A message hash of 5 with a
   * null throwable gives 31*5 = 155.
   */
  @Override public int hashCode() {
    int result = message != null ? message.hashCode() : 0;
    result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Error(message=" + message + ", throwable=" + throwable + ')';
  }
}
