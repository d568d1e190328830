/*
 * Wraps a DriverVehicleModel as a list entry whose key comes from Strings.makeKey with the vehicle
 * id and the literal "car_", computed once in the constructor. Equality and hashing delegate to
 * the wrapped vehicle.
 */
package app.model;

import text.Strings;
import app.checks.NullChecks;

public final class Vehicle extends ListItem {

  public final DriverVehicleModel vehicle;

  public final String key;

  public Vehicle(DriverVehicleModel vehicle) {
    NullChecks.checkParameter("vehicle", vehicle);
    this.vehicle = vehicle;
    this.key = Strings.makeKey(vehicle.id, "car_");
  }

  @Override public final String getKey() {
    return key;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Vehicle)) return false;
    Vehicle that = (Vehicle) o;
    return NullChecks.areEqual(vehicle, that.vehicle);
  }

  @Override public int hashCode() {
    return vehicle.hashCode();
  }

  @Override public String toString() {
    return "Vehicle(vehicle=" + vehicle + ')';
  }
}
