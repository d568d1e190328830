/*
 * Pairs a vehicle list with an active-request list. The constructor takes typed lists but stores
 * them as Object fields, and equals and hashCode delegate to those objects. With List arguments,
 * two results match when both lists hold equal elements in the same order.
 */
package app.model;

import java.util.List;

public final class DriverCarsResult {

  public final Object vehicles;

  public final Object activeRequests;

  public DriverCarsResult(
      List<DriverVehicleModel> vehicles,
      List<VehicleActiveRequestModel> activeRequests) {
    this.vehicles = vehicles;
    this.activeRequests = activeRequests;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DriverCarsResult)) return false;
    DriverCarsResult that = (DriverCarsResult) o;
    if (!vehicles.equals(that.vehicles)) return false;
    return activeRequests.equals(that.activeRequests);
  }

  @Override public int hashCode() {
    int result = vehicles.hashCode();
    result = 31 * result + activeRequests.hashCode();
    return result;
  }

  @Override public String toString() {
    return "DriverCarsResult(vehicles=" + vehicles + ", activeRequests=" + activeRequests + ')';
  }
}
