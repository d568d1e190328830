/*
 * Wraps an active request as a list entry whose key is built once in the constructor, by passing
 * the request id and the literal "request_" to Strings.makeKey. equals and hashCode depend only on
 * the wrapped request, not on key.
 */
package app.model;

import text.Strings;
import app.checks.NullChecks;

public final class PendingReview extends ListItem {

  public final VehicleActiveRequestModel request;

  public final String key;

  public PendingReview(VehicleActiveRequestModel request) {
    NullChecks.checkParameter("request", request);
    this.request = request;
    this.key = Strings.makeKey(request.requestId, "request_");
  }

  @Override public final String getKey() {
    return key;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PendingReview)) return false;
    PendingReview that = (PendingReview) o;
    return NullChecks.areEqual(request, that.request);
  }

  @Override public int hashCode() {
    return request.hashCode();
  }

  @Override public String toString() {
    return "PendingReview(request=" + request + ')';
  }
}
