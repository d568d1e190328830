/*
 * Holds the inputs for adding a vehicle in final public fields and gives them value semantics:
 * equals compares all fourteen fields, hashCode folds the same fields in the same order, and
 * toString prints each one. The constructor takes thirteen arguments. ownerLastName is not among
 * them and is set to the empty string, so every instance built here carries that value and
 * compares equal on it.
 */
package app.model;

import app.checks.NullChecks;

public final class AddVehicleRequest {

  public final int carId;

  public final int carClassId;

  public final int carTypeId;

  public final int carKind;

  public final String color;

  public final String productionYear;

  public final String vin;

  public final String plaquePart1;

  public final String plaquePart2;

  public final String plaquePart3;

  public final String plaquePart4;

  public final String ownerName;

  public final String ownerLastName;

  public final String ownerNationalCode;

  /**
   * Five string arguments (color, productionYear, plaquePart2, ownerName, ownerNationalCode) go
   * through NullChecks.checkParameter before any field is assigned. vin and plaque parts 1, 3 and
   * 4 are stored without that call.
   */
  public AddVehicleRequest(
      int carId,
      int carClassId,
      int carTypeId,
      int carKind,
      String color,
      String productionYear,
      String vin,
      String plaquePart1,
      String plaquePart2,
      String plaquePart3,
      String plaquePart4,
      String ownerName,
      String ownerNationalCode) {
    NullChecks.checkParameter("color", color);
    NullChecks.checkParameter("productionYear", productionYear);
    NullChecks.checkParameter("plaquePart2", plaquePart2);
    NullChecks.checkParameter("ownerName", ownerName);
    NullChecks.checkParameter("ownerNationalCode", ownerNationalCode);
    this.carId = carId;
    this.carClassId = carClassId;
    this.carTypeId = carTypeId;
    this.carKind = carKind;
    this.color = color;
    this.productionYear = productionYear;
    this.vin = vin;
    this.plaquePart1 = plaquePart1;
    this.plaquePart2 = plaquePart2;
    this.plaquePart3 = plaquePart3;
    this.plaquePart4 = plaquePart4;
    this.ownerName = ownerName;
    // This is not a constructor argument: every instance gets the same empty string, so this field
    // never tells two requests apart in equals or hashCode.
    this.ownerLastName = "";
    this.ownerNationalCode = ownerNationalCode;
  }

  /**
   * The int fields are compared first with !=, then the strings with NullChecks.areEqual, and the
   * method returns false at the first mismatch; the field order matches hashCode.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddVehicleRequest)) return false;
    AddVehicleRequest that = (AddVehicleRequest) o;
    if (carId != that.carId) return false;
    if (carClassId != that.carClassId) return false;
    if (carTypeId != that.carTypeId) return false;
    if (carKind != that.carKind) return false;
    if (!NullChecks.areEqual(color, that.color)) return false;
    if (!NullChecks.areEqual(productionYear, that.productionYear)) return false;
    if (!NullChecks.areEqual(vin, that.vin)) return false;
    if (!NullChecks.areEqual(plaquePart1, that.plaquePart1)) return false;
    if (!NullChecks.areEqual(plaquePart2, that.plaquePart2)) return false;
    if (!NullChecks.areEqual(plaquePart3, that.plaquePart3)) return false;
    if (!NullChecks.areEqual(plaquePart4, that.plaquePart4)) return false;
    if (!NullChecks.areEqual(ownerName, that.ownerName)) return false;
    if (!NullChecks.areEqual(ownerLastName, that.ownerLastName)) return false;
    return NullChecks.areEqual(ownerNationalCode, that.ownerNationalCode);
  }

  /**
   * This is the usual 31-multiplier fold, seeded with carId. With carId 1 and carClassId 2 the
   * second step gives 31*1+2 = 33, and each later field multiplies the running value by 31 before
   * adding its own hash.
   */
  @Override public int hashCode() {
    int result = carId;
    result = 31 * result + carClassId;
    result = 31 * result + carTypeId;
    result = 31 * result + carKind;
    result = 31 * result + color.hashCode();
    result = 31 * result + productionYear.hashCode();
    result = 31 * result + vin.hashCode();
    result = 31 * result + plaquePart1.hashCode();
    result = 31 * result + plaquePart2.hashCode();
    result = 31 * result + plaquePart3.hashCode();
    result = 31 * result + plaquePart4.hashCode();
    result = 31 * result + ownerName.hashCode();
    result = 31 * result + ownerLastName.hashCode();
    result = 31 * result + ownerNationalCode.hashCode();
    return result;
  }

  @Override public String toString() {
    return "AddVehicleRequest(carId=" + carId + ", carClassId=" + carClassId + ", carTypeId="
        + carTypeId + ", carKind=" + carKind + ", color=" + color + ", productionYear="
        + productionYear + ", vin=" + vin + ", plaquePart1=" + plaquePart1 + ", plaquePart2="
        + plaquePart2 + ", plaquePart3=" + plaquePart3 + ", plaquePart4=" + plaquePart4
        + ", ownerName=" + ownerName + ", ownerLastName=" + ownerLastName + ", ownerNationalCode="
        + ownerNationalCode + ')';
  }
}
