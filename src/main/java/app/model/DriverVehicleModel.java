/*
 * Describes one vehicle with its type, class and kind ids and names, plate parts, owner data,
 * activation flags and a list of documents, and lets Android pass it between components as a
 * Parcelable. The constructor passes all fifteen string arguments to NullChecks.checkParameter and
 * stores twenty-four final fields. equals, hashCode and toString each cover those fields in
 * declaration order. writeToParcel flattens the fields into a Parcel, and the static CREATOR is
 * what Android uses to rebuild instances on the reading side, which must consume values in the
 * order they were written.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.checks.NullChecks;

public final class DriverVehicleModel implements Parcelable {

  public final int id;

  public final int carTypeId;

  public final String carTypeName;

  public final int carClassId;

  public final String carClassName;

  public final int carKind;

  public final String carKindName;

  public final String saveDate;

  public final String updateDate;

  public final String plaquePart1;

  public final String plaquePart2;

  public final String plaquePart3;

  public final String plaquePart4;

  public final int userId;

  public final String color;

  public final String productionDate;

  public final String vinCard;

  public final int driverId;

  public final String plaque;

  public final String ownerName;

  public final String ownerNational;

  public final boolean isActive;

  public final boolean pendingSetActive;

  /**
   * Stored as Object but assigned only from the List<VehicleActiveRequestDocumentModel>
   * constructor argument. writeToParcel casts it back to List and casts each element to that
   * document type.
   */
  public final Object documents;

  /**
   * documents is the one reference argument not passed to checkParameter; it is stored as given.
   */
  public DriverVehicleModel(
      int id,
      int carTypeId,
      String carTypeName,
      int carClassId,
      String carClassName,
      int carKind,
      String carKindName,
      String saveDate,
      String updateDate,
      String plaquePart1,
      String plaquePart2,
      String plaquePart3,
      String plaquePart4,
      int userId,
      String color,
      String productionDate,
      String vinCard,
      int driverId,
      String plaque,
      String ownerName,
      String ownerNational,
      boolean isActive,
      boolean pendingSetActive,
      List<VehicleActiveRequestDocumentModel> documents) {
    NullChecks.checkParameter("carTypeName", carTypeName);
    NullChecks.checkParameter("carClassName", carClassName);
    NullChecks.checkParameter("carKindName", carKindName);
    NullChecks.checkParameter("saveDate", saveDate);
    NullChecks.checkParameter("updateDate", updateDate);
    NullChecks.checkParameter("plaquePart1", plaquePart1);
    NullChecks.checkParameter("plaquePart2", plaquePart2);
    NullChecks.checkParameter("plaquePart3", plaquePart3);
    NullChecks.checkParameter("plaquePart4", plaquePart4);
    NullChecks.checkParameter("color", color);
    NullChecks.checkParameter("productionDate", productionDate);
    NullChecks.checkParameter("vinCard", vinCard);
    NullChecks.checkParameter("plaque", plaque);
    NullChecks.checkParameter("ownerName", ownerName);
    NullChecks.checkParameter("ownerNational", ownerNational);
    this.id = id;
    this.carTypeId = carTypeId;
    this.carTypeName = carTypeName;
    this.carClassId = carClassId;
    this.carClassName = carClassName;
    this.carKind = carKind;
    this.carKindName = carKindName;
    this.saveDate = saveDate;
    this.updateDate = updateDate;
    this.plaquePart1 = plaquePart1;
    this.plaquePart2 = plaquePart2;
    this.plaquePart3 = plaquePart3;
    this.plaquePart4 = plaquePart4;
    this.userId = userId;
    this.color = color;
    this.productionDate = productionDate;
    this.vinCard = vinCard;
    this.driverId = driverId;
    this.plaque = plaque;
    this.ownerName = ownerName;
    this.ownerNational = ownerNational;
    this.isActive = isActive;
    this.pendingSetActive = pendingSetActive;
    this.documents = documents;
  }

  /**
   * Compares all 24 fields, primitives with != and strings with NullChecks.areEqual, stopping at
   * the first mismatch. documents comes last and uses its own equals, which for a List means equal
   * elements in the same order.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DriverVehicleModel)) return false;
    DriverVehicleModel that = (DriverVehicleModel) o;
    if (id != that.id) return false;
    if (carTypeId != that.carTypeId) return false;
    if (!NullChecks.areEqual(carTypeName, that.carTypeName)) return false;
    if (carClassId != that.carClassId) return false;
    if (!NullChecks.areEqual(carClassName, that.carClassName)) return false;
    if (carKind != that.carKind) return false;
    if (!NullChecks.areEqual(carKindName, that.carKindName)) return false;
    if (!NullChecks.areEqual(saveDate, that.saveDate)) return false;
    if (!NullChecks.areEqual(updateDate, that.updateDate)) return false;
    if (!NullChecks.areEqual(plaquePart1, that.plaquePart1)) return false;
    if (!NullChecks.areEqual(plaquePart2, that.plaquePart2)) return false;
    if (!NullChecks.areEqual(plaquePart3, that.plaquePart3)) return false;
    if (!NullChecks.areEqual(plaquePart4, that.plaquePart4)) return false;
    if (userId != that.userId) return false;
    if (!NullChecks.areEqual(color, that.color)) return false;
    if (!NullChecks.areEqual(productionDate, that.productionDate)) return false;
    if (!NullChecks.areEqual(vinCard, that.vinCard)) return false;
    if (driverId != that.driverId) return false;
    if (!NullChecks.areEqual(plaque, that.plaque)) return false;
    if (!NullChecks.areEqual(ownerName, that.ownerName)) return false;
    if (!NullChecks.areEqual(ownerNational, that.ownerNational)) return false;
    if (isActive != that.isActive) return false;
    if (pendingSetActive != that.pendingSetActive) return false;
    return documents.equals(that.documents);
  }

  /**
   * Uses the 31-multiplier fold over the same fields that equals checks. The booleans add 1231 for
   * true and 1237 for false, the values Boolean.hashCode uses. For example, a running value of 10
   * followed by isActive true gives 31*10+1231 = 1541.
   */
  @Override public int hashCode() {
    int result = id;
    result = 31 * result + carTypeId;
    result = 31 * result + carTypeName.hashCode();
    result = 31 * result + carClassId;
    result = 31 * result + carClassName.hashCode();
    result = 31 * result + carKind;
    result = 31 * result + carKindName.hashCode();
    result = 31 * result + saveDate.hashCode();
    result = 31 * result + updateDate.hashCode();
    result = 31 * result + plaquePart1.hashCode();
    result = 31 * result + plaquePart2.hashCode();
    result = 31 * result + plaquePart3.hashCode();
    result = 31 * result + plaquePart4.hashCode();
    result = 31 * result + userId;
    result = 31 * result + color.hashCode();
    result = 31 * result + productionDate.hashCode();
    result = 31 * result + vinCard.hashCode();
    result = 31 * result + driverId;
    result = 31 * result + plaque.hashCode();
    result = 31 * result + ownerName.hashCode();
    result = 31 * result + ownerNational.hashCode();
    result = 31 * result + (isActive ? 1231 : 1237);
    result = 31 * result + (pendingSetActive ? 1231 : 1237);
    result = 31 * result + documents.hashCode();
    return result;
  }

  @Override public String toString() {
    return "DriverVehicleModel(id=" + id + ", carTypeId=" + carTypeId + ", carTypeName=" + carTypeName
        + ", carClassId=" + carClassId + ", carClassName=" + carClassName + ", carKind="
        + carKind + ", carKindName=" + carKindName + ", saveDate=" + saveDate + ", updateDate="
        + updateDate + ", plaquePart1=" + plaquePart1 + ", plaquePart2=" + plaquePart2
        + ", plaquePart3=" + plaquePart3 + ", plaquePart4=" + plaquePart4 + ", userId=" + userId
        + ", color=" + color + ", productionDate=" + productionDate + ", vinCard=" + vinCard
        + ", driverId=" + driverId + ", plaque=" + plaque + ", ownerName=" + ownerName
        + ", ownerNational=" + ownerNational + ", isActive=" + isActive + ", pendingSetActive="
        + pendingSetActive + ", documents=" + documents + ')';
  }

  /**
   * Returns 0, meaning no special objects such as file descriptors are flagged for this parcel.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes fields by position: ints with writeInt, strings with writeString, booleans as ints. A
   * Parcel keeps no field names, so reordering, adding or removing a write here without the
   * matching change on the reading side shifts every later value.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    NullChecks.checkParameter("dest", dest);
    dest.writeInt(id);
    dest.writeInt(carTypeId);
    dest.writeString(carTypeName);
    dest.writeInt(carClassId);
    dest.writeString(carClassName);
    dest.writeInt(carKind);
    dest.writeString(carKindName);
    dest.writeString(saveDate);
    dest.writeString(updateDate);
    dest.writeString(plaquePart1);
    dest.writeString(plaquePart2);
    dest.writeString(plaquePart3);
    dest.writeString(plaquePart4);
    dest.writeInt(userId);
    dest.writeString(color);
    dest.writeString(productionDate);
    dest.writeString(vinCard);
    dest.writeInt(driverId);
    dest.writeString(plaque);
    dest.writeString(ownerName);
    dest.writeString(ownerNational);
    // Booleans get no dedicated write here. They are encoded as 1 for true and 0 for false, so a
    // reader must test the int rather than expect a boolean.
    dest.writeInt(isActive ? 1 : 0);
    dest.writeInt(pendingSetActive ? 1 : 0);
    // The document count is written before the elements so the reader knows how many to read back.
    // An empty list writes just 0 and no elements.
    dest.writeInt(((List<?>) documents).size());
    // Each document writes itself into the same Parcel with the same flags, so its layout sits
    // inline after the count. An element that is not a VehicleActiveRequestDocumentModel fails the
    // cast with ClassCastException.
    for (Object item : (List<?>) documents) {
      ((VehicleActiveRequestDocumentModel) item).writeToParcel(dest, flags);
    }
  }

  // Shared creator; 26 selects this model
  @NotNull
  public static final Creator<DriverVehicleModel> CREATOR =
      new android.support.v4.media.session.SharedParcelableCreator(26);
}
